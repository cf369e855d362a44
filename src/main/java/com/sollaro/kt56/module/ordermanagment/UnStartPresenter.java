/*
 * Fetches pages of orders for a view behind IOrderManagement, with one method for the
 * getUnstartList call and one for the getPickUpList call, both following the same flow. Each call
 * first checks network and login on the view and stops with a toast if either fails, also jumping
 * to LoginActivity when not logged in. Otherwise it turns on the loading indicator, builds a
 * Retrofit RestAdapter, and sends the page number and size as strings along with the current
 * user's sitesCode. The callback turns loading off, then either hands the list and total to
 * refreshListView or clears it with (null, 0).
 */
package com.sollaro.kt56.module.ordermanagment;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.CommonOrderModel;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolAlert;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UnStartPresenter {

    /**
     * View that the presenter reads state from and pushes results to; it is set once here and is
     * still called from the async callbacks after a load method has returned.
     */
    private IOrderManagement iOrderManagement;

    public UnStartPresenter(IOrderManagement iOrderManagement){
        this.iOrderManagement = iOrderManagement;
    }

    /**
     * 加载未受理订单
     *
     * @param pageNo
     * @param pageSize
     */
    public void loadDatas(int pageNo, int pageSize) {
        // Network is checked before login, so an offline user sees only the network toast and is
        // not redirected to login.
        if (iOrderManagement.isNetworkConnected() == false) {
            iOrderManagement.toast(R.string.network_not_connected);
            return;
        }

        if (iOrderManagement.isLogin() == false) {
            iOrderManagement.toast(R.string.user_null);
            iOrderManagement.forward(LoginActivity.class);
            return;
        }
        // Loading is switched on only after both checks pass, and every branch of the callback
        // below switches it off again.
        iOrderManagement.loading(true);

        // A new adapter and API proxy are built on every call; nothing is cached between pages.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint("http://m.logistics.example/").build();
        IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
        // Page values go out as strings, for example pageNo 2 and pageSize 20 become "2" and "20";
        // sitesCode is read from the logged-in user at request time.
        iOrderApi.getUnstartList("" + pageNo,
                "" + pageSize,
                BaseApp.gainContext().getUserInfo().sitesCode,
                new Callback<CommonOrderModel>() {
                    @Override
                    public void success(CommonOrderModel result, Response response) {
                        iOrderManagement.loading(false);

                        String returnCode = result.returnCode;

                        // Only an exact, case-sensitive "SUCCESS" code shows data; any other code,
                        // including null, clears the list and shows the server's message.
                        if (returnCode != null && "SUCCESS".equals(returnCode)) {

                            iOrderManagement.refreshListView(result.list, result.total);
                        } else {
                            iOrderManagement.refreshListView(null, 0);
                            ToolAlert.toastShort(result.message);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        iOrderManagement.loading(false);
                        // A transport failure clears the list the same way a non-SUCCESS reply
                        // does, but shows a fixed error string instead of a server message.
                        iOrderManagement.refreshListView(null, 0);
                        iOrderManagement.toast(R.string.http_exception_error);
                    }
                });
    }

    /**
     * 加载提货订单
     *
     * @param pageNo
     * @param pageSize
     */
    public void loadPickUpDatas(int pageNo, int pageSize) {
        // Same checks and callback handling as loadDatas; only the API method called differs.
        if (iOrderManagement.isNetworkConnected() == false) {
            iOrderManagement.toast(R.string.network_not_connected);
            return;
        }

        if (iOrderManagement.isLogin() == false) {
            iOrderManagement.toast(R.string.user_null);
            iOrderManagement.forward(LoginActivity.class);
            return;
        }
        iOrderManagement.loading(true);

        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint("http://m.logistics.example/").build();
        IOrderApi iOrderApi = restAdapter.create(IOrderApi.class);
        iOrderApi.getPickUpList("" + pageNo,
                "" + pageSize,
                BaseApp.gainContext().getUserInfo().sitesCode,
                new Callback<CommonOrderModel>() {
                    @Override
                    public void success(CommonOrderModel result, Response response) {
                        iOrderManagement.loading(false);

                        String returnCode = result.returnCode;

                        if (returnCode != null && "SUCCESS".equals(returnCode)) {

                            iOrderManagement.refreshListView(result.list, result.total);
                        } else {
                            iOrderManagement.refreshListView(null, 0);
                            ToolAlert.toastShort(result.message);
                        }
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        iOrderManagement.loading(false);
                        iOrderManagement.refreshListView(null, 0);
                        iOrderManagement.toast(R.string.http_exception_error);
                    }
                });
    }
}

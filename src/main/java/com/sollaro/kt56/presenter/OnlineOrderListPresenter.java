/*
 * Fetches pages of online orders for the view, either from paging numbers plus the logged-in site
 * code or from a caller-built parameter map. Both overloads share the same guard order: network,
 * then login, then loading on. They also share identical callbacks. Every outcome calls
 * refreshListView, so the view always leaves its loading state with either data or an empty
 * result.
 */
package com.sollaro.kt56.presenter;

import android.util.Log;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.OnlineOrderBean;
import com.sollaro.kt56.model.bean.ReturnCode;
import com.sollaro.kt56.model.bean.SimpleQueryResult;
import com.sollaro.kt56.module.onlineorder.IOnlineOrderList;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IOrderApi;
import com.sollaro.kt56.utils.ToolAlert;

import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OnlineOrderListPresenter {
    private IOnlineOrderList mIOnlineOrderList;

    public OnlineOrderListPresenter(IOnlineOrderList iOnlineOrderList) {
        this.mIOnlineOrderList = iOnlineOrderList;
    }

    /**
     * Both numbers are sent as decimal strings; for example pageNum 2 and totalPage 10 go out as
     * "2" and "10".
     */
    public void loadDatas(int pageNum, int totalPage) {
        if (!mIOnlineOrderList.isNetworkConnected()) {
            mIOnlineOrderList.toast(R.string.network_not_connected);
            return;
        }
        if (!mIOnlineOrderList.isLogin()) {
            mIOnlineOrderList.toast(R.string.user_null);
            // The second argument to forward is null, meaning no extras travel to the login
            // screen.
            mIOnlineOrderList.forward(LoginActivity.class,null);
            return;
        }
        mIOnlineOrderList.loading(true);
        // The site code is looked up in the login sites map under "sitesCode". Concatenating with
        // "" turns a missing entry into the text "null" in both the log and the request.
        Log.d("1000", BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode")+"");
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint("http://m.freight.example/").build();
        IOrderApi api = adapter.create(IOrderApi.class);
        api.getOnlineOrderList(pageNum + "", totalPage + "",BaseApp.gainContext().getUserInfo().getLoginSitesInfo().get("sitesCode")+"",
                new Callback<SimpleQueryResult<OnlineOrderBean>>() {
                    @Override
                    public void success(SimpleQueryResult<OnlineOrderBean> simpleQueryResult, Response response) {
                        mIOnlineOrderList.loading(false);
                        ReturnCode code = simpleQueryResult.getReturnCode();
                        // getTotal is passed alongside the page so the view can tell whether more
                        // pages remain.
                        if (code != null && ReturnCode.SUCCESS.equals(code)) {
                            mIOnlineOrderList.refreshListView(simpleQueryResult.getList(), simpleQueryResult.getTotal());
                        } else {
                            // A non-SUCCESS reply clears the list with a total of 0L, and the
                            // server message goes through ToolAlert rather than the view's own
                            // toast.
                            mIOnlineOrderList.refreshListView(null, 0L);
                            ToolAlert.toastShort(simpleQueryResult.getMessage());
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        mIOnlineOrderList.loading(false);
                        // Transport failures also clear the list with total 0L, so stale rows are
                        // not left on screen.
                        mIOnlineOrderList.refreshListView(null, 0L);
                        mIOnlineOrderList.toast(R.string.http_exception_error);
                    }
                });
    }

    /**
     * The map is passed unchanged to the API, so the caller supplies every query field, including
     * any paging and site keys.
     */
    public void loadDatas(Map<String, String> postData) {
        if (!mIOnlineOrderList.isNetworkConnected()) {
            mIOnlineOrderList.toast(R.string.network_not_connected);
            return;
        }
        if (!mIOnlineOrderList.isLogin()) {
            mIOnlineOrderList.toast(R.string.user_null);
            mIOnlineOrderList.forward(LoginActivity.class,null);
            return;
        }
        mIOnlineOrderList.loading(true);
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint("http://m.freight.example/").build();
        IOrderApi api = adapter.create(IOrderApi.class);
        api.getOnlineOrderList(postData, new Callback<SimpleQueryResult<OnlineOrderBean>>() {
            @Override
            public void success(SimpleQueryResult<OnlineOrderBean> simpleQueryResult, Response response) {
                mIOnlineOrderList.loading(false);
                ReturnCode code = simpleQueryResult.getReturnCode();
                if (code != null && ReturnCode.SUCCESS.equals(code)) {
                    mIOnlineOrderList.refreshListView(simpleQueryResult.getList(), simpleQueryResult.getTotal());
                } else {
                    mIOnlineOrderList.refreshListView(null, 0L);
                    ToolAlert.toastShort(simpleQueryResult.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                mIOnlineOrderList.loading(false);
                mIOnlineOrderList.refreshListView(null, 0L);
                mIOnlineOrderList.toast(R.string.http_exception_error);
            }
        });
    }
}

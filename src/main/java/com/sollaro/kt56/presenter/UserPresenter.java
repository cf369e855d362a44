/*
 * Presenter behind manual login, automatic login, logout and bank-list loading, for a view that
 * must also be an Android Context. Manual login validates input, calls the user API
 * asynchronously, and on a success code does several things in turn: it copies server settings
 * into static BaseApp fields and the UserBean, stores the user on the application, saves the
 * credentials in the private "user" preferences, registers a push alias and tag, and then
 * navigates. Automatic login reads those same stored credentials, so it can only succeed after an
 * earlier manual login. Each of its failure paths opens LoginActivity with from=splash.
 */
package com.sollaro.kt56.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.app.IBaseView;
import com.sollaro.kt56.model.bean.BankList;
import com.sollaro.kt56.model.bean.ReturnCode;
import com.sollaro.kt56.model.bean.SimpleExecHavingResult;
import com.sollaro.kt56.model.bean.SimpleQueryResult;
import com.sollaro.kt56.model.bean.UserBean;
import com.sollaro.kt56.module.main.MainActivity;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IOtherApi;
import com.sollaro.kt56.network.IUserApi;
import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolString;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserPresenter {

    private IBaseView mUserView;
    private Context mContext;

    public UserPresenter(IBaseView view) {
        mUserView = view;
        // mContext is the same object as the view, cast once here, so an IBaseView that is not a
        // Context fails with ClassCastException at construction; the preference and application
        // lookups below depend on this cast.
        mContext = (Context) view;
    }

    /**
     * 用户登陆
     */
    public void login(final String userName, final String passWord, final String from) {
        // Checks run in the order network, account, password; the first one that fails shows its
        // message and returns before the loading indicator or any request starts.
        if (!mUserView.isNetworkConnected()) {
            mUserView.toast(R.string.network_not_connected);
            return;
        }
        if (ToolString.isEmpty(userName)) {
            mUserView.toast(R.string.login_check_account);
            return;
        }
        if (ToolString.isEmpty(passWord)) {
            mUserView.toast(R.string.login_check_pass);
            return;
        }
        //loading
        mUserView.loading(true);
        // A new adapter and API proxy are built on each call; the request is asynchronous and its
        // outcome arrives in one of the two callbacks below, each of which first clears the
        // loading indicator.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://m.freight.example/")
                .build();
        final IUserApi userApi = restAdapter.create(IUserApi.class);
        userApi.getUser(userName, passWord, new Callback<SimpleExecHavingResult<UserBean>>() {

            @Override
            public void success(SimpleExecHavingResult<UserBean> result, Response response) {
                mUserView.loading(false);
                ReturnCode returnCode = result.getReturnCode();
                // Only a non-null code equal to ReturnCode.SUCCESS counts as a login; any other
                // code shows the server's own message as a short toast instead of a string
                // resource.
                if (returnCode != null && ReturnCode.SUCCESS.equals(returnCode)) {
                    UserBean info = result.getInfo();
                    if (info != null) {
                        Map sitesUserBean = null;
                        Map settingInfoBean = null;
                        Map map = result.getMap();
                        // The extra map is optional: without it the scan limit, site code and
                        // BaseApp static IDs keep whatever values they already had.
                        if (map != null) {
                            List<Map> businessEmpList = (ArrayList) map.get("businessEmpList");
                            info.setBusinessEmpList(businessEmpList);

                            settingInfoBean = (Map) map.get("settingInfo");

                            // Concatenating with "" turns each raw value into text, so a missing
                            // key is stored as the string "null" rather than a null reference.
                            BaseApp.ORDER_FILL_ID = settingInfoBean.get("ORDER_FILL_ID") + "";
                            BaseApp.ORDER_LABEL_ID = settingInfoBean.get("ORDER_LABEL_ID") + "";

                            sitesUserBean = (Map) map.get("sitesUserBean");
                            // The cast expects the untyped map to hold the number as a Double;
                            // intValue truncates it, e.g. 20.0 gives 20.
                            info.SCAN_LIMIT_NUMBER = ((Double) settingInfoBean.get("SCAN_LIMIT_NUMBER")).intValue();
                            info.sitesCode = (String) sitesUserBean.get("sitesCode");
                            BaseApp.closeDeleteFlag = settingInfoBean.get("CLOSE_DELETE_FLAG") + "";
                        }
                        // Storing the user on the application object keeps it available after this
                        // view closes.
                        BaseApp app = (BaseApp) mContext.getApplicationContext();
                        app.setUserInfo(info);
                        // The userName and passWord saved here are what the no-argument login
                        // reads for automatic login; commit writes synchronously, before
                        // navigation happens.
                        SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("userName", userName);
                        edit.putString("passWord", passWord);
                        edit.putString("sitesName", info.getLoginSitesInfo().get("sitesName").toString());
                        edit.commit();
                        //jpush
                        //注册信息
                        app.setAlias(userName);
                        // After the user name is set as push alias, the tag set holds the single
                        // tag reported for this user.
                        Set<String> jpush = new LinkedHashSet<String>();
                        jpush.add(info.getjPushTag());
                        app.setTags(jpush);
                        // Coming from the splash screen there is nothing behind the login screen,
                        // so MainActivity is opened; from anywhere else the view simply finishes
                        // and returns to its caller.
                        if ("splash".equals(from)) {
                            mUserView.forward(MainActivity.class);
                        } else {
                            mUserView.finishMe();
                        }
                    } else {
                        mUserView.toast(R.string.parser_failed);
                    }
                } else {
                    ToolAlert.toastShort(result.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Any network or conversion error clears loading and shows one generic HTTP error
                // message.
                mUserView.loading(false);
                mUserView.toast(R.string.http_exception_error);
            }
        });
    }

    /**
     * 自动登录
     */
    public void login() {
        // With no network the app still opens MainActivity and skips login, so the splash screen
        // never blocks.
        if (!mUserView.isNetworkConnected()) {
            mUserView.toast(R.string.network_not_connected);
            mUserView.forward(MainActivity.class);
            return;
        }
        // Both values default to null when no manual login has ever saved them.
        SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
        final String userName = sp.getString("userName", null);
        final String passWord = sp.getString("passWord", null);
        Log.e("TAG",String.valueOf(userName));
        // Missing credentials open LoginActivity tagged from=splash, so a successful manual login
        // there goes on to MainActivity.
        if (ToolString.isEmpty(userName) || ToolString.isEmpty(passWord)) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "splash");
            mUserView.forward(LoginActivity.class, bundle);
            return;
        }
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("https://m.freight.example/")
                .build();
        final IUserApi userApi = restAdapter.create(IUserApi.class);
        // Unlike manual login, no loading indicator or error toast is shown; every outcome ends in
        // navigation.
        userApi.getUser(userName, passWord, new Callback<SimpleExecHavingResult<UserBean>>() {

            @Override
            public void success(SimpleExecHavingResult<UserBean> result, Response response) {
                ReturnCode returnCode = result.getReturnCode();
                if (returnCode != null && ReturnCode.SUCCESS.equals(returnCode)) {
                    UserBean info = result.getInfo();
                    Log.d("100","login111:"+result);
                    Log.d("100","login:"+info);
                    if (info != null) {
                        Map sitesUserBean = null;
                        Map settingInfoBean = null;
                        Map map = result.getMap();
                        // Server settings are copied into BaseApp and the UserBean exactly as in
                        // manual login, so the two blocks have to change together.
                        if (map != null) {
                            List<Map> businessEmpList = (ArrayList) map.get("businessEmpList");
                            info.setBusinessEmpList(businessEmpList);

                            settingInfoBean = (Map) map.get("settingInfo");

                            BaseApp.ORDER_FILL_ID = settingInfoBean.get("ORDER_FILL_ID") + "";
                            BaseApp.ORDER_LABEL_ID = settingInfoBean.get("ORDER_LABEL_ID") + "";

                            sitesUserBean = (Map) map.get("sitesUserBean");
                            info.SCAN_LIMIT_NUMBER = ((Double) settingInfoBean.get("SCAN_LIMIT_NUMBER")).intValue();
                            info.sitesCode = (String) sitesUserBean.get("sitesCode");
                            BaseApp.closeDeleteFlag = settingInfoBean.get("CLOSE_DELETE_FLAG") + "";
                        }
                        BaseApp app = (BaseApp) mContext.getApplicationContext();
                        app.setUserInfo(info);
                        //jpush
                        //注册信息
                        app.setAlias(userName);
                        Set<String> jpush = new LinkedHashSet<String>();
                        jpush.add(info.getjPushTag());
                        app.setTags(jpush);

                        // Only sitesName is refreshed; the stored credentials stay as they were.
                        SharedPreferences sp = mContext.getSharedPreferences("user", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("sitesName", info.getLoginSitesInfo().get("sitesName").toString());
                        edit.commit();

                        mUserView.forward(MainActivity.class);
                    } else {
                        // A success code without user info, a non-success code and a transport
                        // failure all fall back to the manual login screen.
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "splash");
                        mUserView.forward(LoginActivity.class, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "splash");
                    mUserView.forward(LoginActivity.class, bundle);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                Bundle bundle = new Bundle();
                bundle.putString("from", "splash");
                mUserView.forward(LoginActivity.class, bundle);
            }
        });
    }

    /**
     * 退出登录
     */
    public void logout() {
        // The application object does the clearing and the view is then closed; this method itself
        // writes no preferences.
        BaseApp app = (BaseApp) ((Context) mUserView).getApplicationContext();
        app.logout();
        mUserView.finishMe();
    }


    /**
     * 获取银行卡列表
     */
    public void bankList() {
        // Only the network check guards this request; no loading indicator is shown.
        if (!mUserView.isNetworkConnected()) {
            mUserView.toast(R.string.network_not_connected);
            return;
        }
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint("http://m.freight.example/")
                .build();
        IOtherApi userApi = restAdapter.create(IOtherApi.class);
        userApi.getBankList(new Callback<SimpleQueryResult<BankList.ListBean>>() {
            @Override
            public void success(SimpleQueryResult<BankList.ListBean> bankList, Response response) {
                try {
                    // An empty list leaves BaseApp.bankNames untouched, so an earlier list stays
                    // in use; the try turns a null list or a null entry into the failure toast.
                    if (bankList != null && bankList.getList().size() != 0) {
                        List<BankList.ListBean> list = bankList.getList();
                        // A new array sized to the list replaces the shared one, e.g. three banks
                        // give a three-element array filled in list order.
                        BaseApp.bankNames = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            BaseApp.bankNames[i] = list.get(i).getName();
                        }
                    }
                } catch (Exception e) {
                    mUserView.toast("获取银行卡列表失败");
                }
            }

            @Override
            public void failure(RetrofitError error) {
                mUserView.toast("获取银行卡列表失败，请检查网络后重试");
            }
        });

    }

}

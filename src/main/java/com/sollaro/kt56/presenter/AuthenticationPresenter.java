/*
 * Loads the logged-in user's authentication items and uploads a photo for one chosen item,
 * reporting progress and results through the IAuthentication view. Both public methods check
 * network first and then login, and only turn on the loading indicator once both pass. This means
 * an early return never leaves a spinner to dismiss. A successful upload calls
 * initAuthenticationList again, so the view is told afresh whether every item is now
 * authenticated.
 */
package com.sollaro.kt56.presenter;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.model.bean.AuthenticationBean;
import com.sollaro.kt56.model.bean.ReturnCode;
import com.sollaro.kt56.model.bean.SimpleExecHavingResult;
import com.sollaro.kt56.model.bean.SimpleQueryResult;
import com.sollaro.kt56.module.authentication.IAuthentication;
import com.sollaro.kt56.module.user.LoginActivity;
import com.sollaro.kt56.network.IAuthenticationApi;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class AuthenticationPresenter {
    private IAuthentication mIBaseView;

    public AuthenticationPresenter(IAuthentication iBaseView) {
        this.mIBaseView = iBaseView;
    }

    /**
     * Results reach the view in one of two ways: isAlreadyAuthentication always receives the
     * overall flag, and refreshList receives the items only when at least one is still pending.
     */
    public void initAuthenticationList() {
        if (!mIBaseView.isNetworkConnected()) {
            mIBaseView.toast(R.string.network_not_connected);
            return;
        }
        if (!mIBaseView.isLogin()) {
            mIBaseView.toast(R.string.user_null);
            mIBaseView.forward(LoginActivity.class);
            return;
        }
        mIBaseView.loading(true);
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint("http://m.freight.example/").build();
        IAuthenticationApi api = adapter.create(IAuthenticationApi.class);
        api.getAuthenticationList(BaseApp.gainContext().getUserInfo().getCode(),
                new Callback<SimpleQueryResult<AuthenticationBean>>() {
                    @Override
                    public void success(SimpleQueryResult<AuthenticationBean> authenticationBeanSimpleQueryResult, Response response) {
                        mIBaseView.loading(false);
                        ReturnCode returnCode = authenticationBeanSimpleQueryResult.getReturnCode();
                        // A missing or non-SUCCESS code is reported with a generic parse-failure
                        // string, not the server's message.
                        if (null == returnCode || !ReturnCode.SUCCESS.equals(returnCode)) {
                            mIBaseView.toast(R.string.parser_failed);
                            return;
                        }
                        List<AuthenticationBean> authenticationBeans = authenticationBeanSimpleQueryResult.getList();
                        // A SUCCESS code with no list is treated as a server-side refusal, so the
                        // server's own message is shown.
                        if (null == authenticationBeans) {
                            mIBaseView.toast(authenticationBeanSimpleQueryResult.getMessage());
                            return;
                        }
                        // An empty list leaves isOk true, so the view is told the user is fully
                        // authenticated and no list is refreshed.
                        boolean isOk = true;
                        for (AuthenticationBean authenticationBean : authenticationBeans) {
                            // Any status other than the exact string "1" stops the scan. For
                            // example, statuses "1","0","1" break on the second item, isOk becomes
                            // false, and all three items are shown.
                            if (!"1".equals(authenticationBean.getAuStatus())) {
                                isOk = false;
                                break;
                            }
                        }
                        mIBaseView.isAlreadyAuthentication(isOk);
                        if (!isOk) {
                            mIBaseView.refreshList(authenticationBeans);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        mIBaseView.loading(false);
                        mIBaseView.toast(R.string.http_exception_error);
                    }
                });


    }

    public void submit(int position, AuthenticationBean chooseItem, String filePath) {
        if (!mIBaseView.isNetworkConnected()) {
            mIBaseView.toast(R.string.network_not_connected);
            return;
        }
        if (!mIBaseView.isLogin()) {
            mIBaseView.toast(R.string.user_null);
            mIBaseView.forward(LoginActivity.class);
            return;
        }
        // The image is sent as a multipart file typed "image/jpg", whatever the file's real
        // format; the path must point to a readable file for the upload to carry data.
        File file = new File(filePath);
        TypedFile typedFile = new TypedFile("image/jpg", file);
        Map<String, String> options = new HashMap<>();
        options.put("userCode", BaseApp.gainContext().getUserInfo().getCode());
        // typeCode identifies which authentication item the photo belongs to, taken from the
        // chosen bean's getPcCode.
        options.put("typeCode", chooseItem.getPcCode());
        mIBaseView.loading(true);
        RestAdapter adapter = new RestAdapter.Builder().setEndpoint("http://m.freight.example/").build();
        IAuthenticationApi api = adapter.create(IAuthenticationApi.class);
        api.submit(typedFile,options,
                new Callback<SimpleExecHavingResult<AuthenticationBean>>() {
                    @Override
                    public void success(SimpleExecHavingResult<AuthenticationBean> authenticationBeanSimpleExecHavingResult, Response response) {
                        mIBaseView.loading(false);
                        ReturnCode returnCode = authenticationBeanSimpleExecHavingResult.getReturnCode();
                        if (null == returnCode || !ReturnCode.SUCCESS.equals(returnCode)) {
                            // Unlike the list call, a failed submit shows the server's message
                            // rather than a fixed string.
                            mIBaseView.toast(authenticationBeanSimpleExecHavingResult.getMessage());
                            return;
                        }
                        mIBaseView.toast("提交成功！");
                        // Reloading re-runs the network and login checks and turns loading on
                        // again before fetching.
                        initAuthenticationList();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        mIBaseView.loading(false);
                        mIBaseView.toast(R.string.http_exception_error);
                    }
                });
    }
}

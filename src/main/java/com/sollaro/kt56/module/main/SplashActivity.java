/*
 * Has no layout of its own. onCreate starts push first, then one UserPresenter requests the bank
 * list and the saved-account login, in that order.
 */
package com.sollaro.kt56.module.main;

import android.os.Bundle;

import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.presenter.UserPresenter;

/**
 * 启动页：初始化推送，加载银行列表，用保存的账号自动登录
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mbaseApp.initJpush();
        UserPresenter userPresenter = new UserPresenter(this);
        userPresenter.bankList();
        userPresenter.login();
    }
}

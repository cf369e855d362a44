/*
 * Login screen: onCreate binds the views and keeps the from extra, and the login button passes the
 * entered credentials and that value to UserPresenter.
 */
package com.sollaro.kt56.module.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.presenter.UserPresenter;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.et_username)
    EditText et_username;

    @Bind(R.id.et_password)
    EditText et_password;

    @Bind(R.id.btn_login)
    Button btn_login;

    /**
     * The from extra supplied by the caller, passed through unchanged to UserPresenter.login; it
     * is null when the extra is absent.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        from = getIntent().getStringExtra("from");
    }

    /**
     * 点击登录
     */
    @OnClick(R.id.btn_login)
    void login() {
        // The username is trimmed but the password is sent as typed, so spaces around it count.
        new UserPresenter(this).login(et_username.getText().toString().trim(),
                et_password.getText().toString(), from);
    }
}

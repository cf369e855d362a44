/*
 * Base activity that registers itself with the application-wide activity stack in onCreate and
 * removes itself in onDestroy, holding only a weak reference so the stack never keeps a destroyed
 * activity alive. It implements the view contract with thin wrappers: navigation builds explicit
 * intents, messages and the loading dialog go to ToolAlert, connectivity to ToolNetwork, and the
 * login check reads the user held by BaseApp. onCreate must run before isLogin or onDestroy, since
 * both use the application reference it stores.
 */
package com.sollaro.kt56.app;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.sollaro.kt56.utils.ToolAlert;
import com.sollaro.kt56.utils.ToolNetwork;

import java.lang.ref.WeakReference;

public class BaseActivity extends FragmentActivity implements IBaseView {

    protected BaseApp mbaseApp;

    /**
     * The same reference object is pushed in onCreate and removed in onDestroy; the stack matches
     * it by identity, so a new WeakReference to this activity would not match.
     */
    private WeakReference<Activity> context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the manifest to declare BaseApp as the application class; otherwise a
        // ClassCastException is thrown here.
        mbaseApp = (BaseApp) getApplicationContext();
        context = new WeakReference<Activity>(this);
        mbaseApp.pushTask(context);
    }

    @Override
    public void overlay(Class<?> classObj) {
        // overlay leaves the current activity on the back stack, unlike forward, which finishes
        // it.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setClass(this, classObj);
        startActivity(intent);
    }

    @Override
    public void overlay(Class<?> classObj, Bundle params) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setClass(this, classObj);
        // A null bundle launches the target without extras.
        if (params != null) {
            intent.putExtras(params);
        }
        startActivity(intent);
    }

    /**
     * 退出当前Activity
     */
    @Override
    public void finishMe() {
        finish();
    }

    /**
     * 提示语句
     */
    @Override
    public void toast(int stringId) {
        ToolAlert.toastShort(getResources().getString(stringId));
    }

    /**
     * 提示语句
     */
    @Override
    public void toast(String msg) {
        ToolAlert.toastShort(msg);
    }

    /**
     * 加载对话框
     */
    @Override
    public void loading(boolean isLoading) {
        try {
            if (isLoading) {
                ToolAlert.loading(this);
            } else {
                ToolAlert.closeLoading();
            }
        } catch (Exception e) {
        }

    }

    /**
     * 确认弹出框
     */
    @Override
    public void dialog(String msg) {
        ToolAlert.dialog(this, msg);
    }

    /**
     * 确认弹出框
     */
    @Override
    public void dialog(String title, String msg) {
        ToolAlert.dialog(this, title, msg);
    }

    /**
     * 确认弹出框
     */
    @Override
    public void dialog(String title, String msg, DialogInterface.OnClickListener okBtnListenner) {
        ToolAlert.dialog(this, title, msg, okBtnListenner);
    }

    @Override
    public void dialogdialog(String title, String msg, DialogInterface.OnClickListener okBtnListenner, DialogInterface.OnClickListener cancelBtnListenner) {
        ToolAlert.dialog(this, title, msg, okBtnListenner, cancelBtnListenner);
    }

    @Override
    public boolean isNetworkConnected() {
        return ToolNetwork.isNetworkConnected(this);
    }

    @Override
    public boolean isLogin() {
        // Login state is only whether BaseApp holds a non-null UserBean; BaseApp.logout sets it
        // back to null.
        return mbaseApp.getUserInfo() != null;
    }

    @Override
    public void forward(Class<?> classObj) {
        Intent intent = new Intent();
        intent.setClass(this, classObj);
        // With CLEAR_TOP, if the target is already in the task, the activities above it are
        // finished and it is brought forward; this activity is then finished too, so it never
        // stays behind the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void forward(Class<?> classObj, Bundle params) {
        // Unlike the one-argument form, an exception while starting the target is caught, and in
        // that case finish is not reached and this activity stays open.
        try {
            Intent intent = new Intent();
            intent.setClass(this, classObj);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (params != null) {
                intent.putExtras(params);
            }
            startActivity(intent);
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mbaseApp.removeTask(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 隐藏输入框
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

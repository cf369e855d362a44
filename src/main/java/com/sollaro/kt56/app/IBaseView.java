/*
 * Contract of common screen operations: navigation, toasts, a loading dialog, confirmation
 * dialogs, and network and login checks, implemented by BaseActivity. overlay opens a screen on
 * top of the caller, while forward opens one and finishes the caller.
 */
package com.sollaro.kt56.app;

import android.content.DialogInterface;
import android.os.Bundle;

public interface IBaseView {

    void overlay(Class<?> classObj);

    void overlay(Class<?> classObj, Bundle params);

    void finishMe();

    void toast(int stringId);

    void toast(String msg);

    void loading(boolean isLoading);

    void dialog(String msg);

    void dialog(String title, String msg);

    void dialog(String title, String msg, DialogInterface.OnClickListener okBtnListenner);

    void dialogdialog(String title, String msg, DialogInterface.OnClickListener okBtnListenner,
                      android.content.DialogInterface.OnClickListener cancelBtnListenner);

    boolean isNetworkConnected();

    boolean isLogin();

    void forward(Class<?> classObj);

    void forward(Class<?> classObj, Bundle params);


}

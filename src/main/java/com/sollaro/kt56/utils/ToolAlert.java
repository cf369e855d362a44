/*
 * Shows toasts, a single loading dialog and simple alert dialogs. The loading dialog lives in the
 * static mLoadingDialog, so loading and closeLoading pair up across screens. loading dismisses any
 * previous dialog first, and closeLoading clears the field even when dismissing fails. The dialog
 * overloads all funnel into the five-argument version.
 */
package com.sollaro.kt56.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.widget.MyProgressDialog;

/**
 * 提示工具：Toast、等待框、对话框
 */
public class ToolAlert {

    // 同一时间只保留一个等待框
    private static Dialog mLoadingDialog;

    /**
     * 短时间提示，内容为空时不显示
     */
    public static void toastShort(String msg) {
        if (ToolString.isEmpty(msg)) {
            return;
        }
        // Uses the static BaseApp.context, so callers need not pass a context.
        Toast.makeText(BaseApp.context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示等待框
     */
    public static void loading(Context context) {
        closeLoading();
        mLoadingDialog = MyProgressDialog.createDialog(context);
        // Touching outside does not close it, so closeLoading is the expected way to end it.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    /**
     * 关闭等待框
     */
    public static void closeLoading() {
        if (mLoadingDialog != null) {
            try {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            } catch (Exception e) {
                // 所在界面已关闭
            }
            // Cleared outside the try so that a failed dismiss still leaves no stale reference.
            mLoadingDialog = null;
        }
    }

    public static void dialog(Context context, String msg) {
        dialog(context, null, msg, null, null);
    }

    public static void dialog(Context context, String title, String msg) {
        dialog(context, title, msg, null, null);
    }

    public static void dialog(Context context, String title, String msg,
                              DialogInterface.OnClickListener okBtnListenner) {
        dialog(context, title, msg, okBtnListenner, null);
    }

    /**
     * 确定按钮执行 okBtnListenner；给了 cancelBtnListenner 时再加一个取消按钮
     */
    public static void dialog(Context context, String title, String msg,
                              DialogInterface.OnClickListener okBtnListenner,
                              DialogInterface.OnClickListener cancelBtnListenner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!ToolString.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        // A null okBtnListenner still shows the button; AlertDialog then just dismisses on click.
        builder.setPositiveButton("确定", okBtnListenner);
        if (cancelBtnListenner != null) {
            builder.setNegativeButton("取消", cancelBtnListenner);
        }
        builder.create().show();
    }
}

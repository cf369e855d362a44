/*
 * Gives page scripts a short toast by forwarding the message to ToolAlert.toastShort.
 */
package com.sollaro.kt56.utils;

import android.webkit.WebView;

/**
 * 网页通过 HostApp.xxx(...) 调用的本地方法，第一个参数固定为 WebView
 */
public class HostJsScope {

    /**
     * 短时间显示提示
     */
    public static void toast(WebView webView, String message) {
        ToolAlert.toastShort(message);
    }
}

/*
 * Uncaught-exception handler for the first crash: it logs the thread name and stack trace, reports
 * the throwable through the app context, then exits the app and ends the process with status 1.
 */
package com.sollaro.kt56.app;

import android.util.Log;

/**
 * 全局异常处理：记录并上报未捕获的异常，然后退出程序。
 */
public class AppException implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "AppException";

    // 只处理第一次崩溃，处理过程中再出现的异常不再进入这里，避免循环
    private static boolean handling = false;

    private AppException() {
    }

    public static Thread.UncaughtExceptionHandler getAppExceptionHandler() {
        return new AppException();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        synchronized (AppException.class) {
            if (handling) {
                return;
            }
            handling = true;
        }
        try {
            Log.e(TAG, "程序异常退出，线程：" + thread.getName(), ex);
            BaseApp.gainContext().upExceptionToUmeng(ex);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            BaseApp.gainContext().exit();
        } finally {
            // This sits in finally, so the process still ends even if the app's own exit throws.
            System.exit(1);
        }
    }
}

/*
 * Sends an error message and its exception to Android's error log.
 */
package com.renletro.reader;

import android.util.Log;

public class LogUtil {

    public static void error(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }
}

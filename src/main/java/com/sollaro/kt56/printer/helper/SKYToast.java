/*
 * Shows short messages through one reused Toast. Each show overload checks whether it is on the
 * main thread and, if not, hands the work to the shared main-looper executor. The resource-id
 * overloads resolve their string inside that work. showToast creates the Toast on first use and
 * afterwards retexts and reshows the same object. clear cancels it and drops it, so the next
 * message builds a fresh one.
 */
package com.sollaro.kt56.printer.helper;

import android.os.Looper;
import android.widget.Toast;

import com.sollaro.kt56.app.BaseApp;

public class SKYToast {

    protected Toast mToast = null;

    public SKYToast() {

    }

    public void show(final String msg) {
        // Off the main thread, the toast is posted through the mainLooper executor, because a Toast
        // needs a thread with a Looper.
        boolean offMainThread = Looper.getMainLooper().getThread() != Thread.currentThread();
        if (offMainThread) {
            CommonHelper.mainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    showToast(msg, Toast.LENGTH_SHORT);
                }
            });
        } else {
            showToast(msg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Same thread check as the String version; the resource id is turned into text with the
     * application context.
     */
    public void show(final int msg) {
        boolean offMainThread = Looper.getMainLooper().getThread() != Thread.currentThread();
        if (offMainThread) {
            CommonHelper.mainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    showToast(BaseApp.gainContext().getString(msg), Toast.LENGTH_SHORT);
                }
            });
        } else {
            showToast(BaseApp.gainContext().getString(msg), Toast.LENGTH_SHORT);
        }
    }

    /**
     * duration goes straight to the Toast, for example Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public void show(final String msg, final int duration) {
        boolean offMainThread = Looper.getMainLooper().getThread() != Thread.currentThread();
        if (offMainThread) {
            CommonHelper.mainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    showToast(msg, duration);
                }
            });
        } else {
            showToast(msg, duration);
        }
    }

    public void show(final int msg, final int duration) {
        boolean offMainThread = Looper.getMainLooper().getThread() != Thread.currentThread();
        if (offMainThread) {
            CommonHelper.mainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    showToast(BaseApp.gainContext().getString(msg), duration);
                }
            });
        } else {
            showToast(BaseApp.gainContext().getString(msg), duration);
        }
    }

    protected void showToast(String text, int duration) {
        // When reached through the show overloads, mToast is only touched on the main thread, so
        // this check-and-create runs without a lock.
        if (mToast == null) {
            mToast = Toast.makeText(BaseApp.gainContext(), text, duration);
        } else {
            mToast.setText(text);
            mToast.setDuration(duration);
        }
        mToast.show();
    }

    public void clear() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

}

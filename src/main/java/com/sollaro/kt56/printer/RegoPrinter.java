/*
 * Drives one printer through the regoPrinter library. connect opens the device on a worker thread
 * and keeps the returned value in state. print(Bitmap) then uses that value as the handle for
 * every page call on its own worker thread, so a connect must have succeeded first. Print results
 * go out through the base class's start, success and error hooks.
 */
package com.sollaro.kt56.printer;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.sollaro.kt56.printer.manage.ConnectListener;
import com.sollaro.kt56.printer.model.BasePrintModel;
import com.sollaro.kt56.printer.model.DeviceInfo;

import rego.PrintLib.regoPrinter;

public class RegoPrinter extends BasePrinter {

    private regoPrinter mRegoPrinter = null;

    private int state = 0;

    public RegoPrinter() {
    }

    @Override
    public void connect(final DeviceInfo info, final ConnectListener connectListener) {
        // The library object is created on the calling thread before the worker starts, so the
        // worker and later print calls share one instance.
        if (null == mRegoPrinter) {
            mRegoPrinter = new regoPrinter();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (isConnect(info)) {
                        deviceInfo = info;
                        connectListener.onConnSucceed(info);
                    } else {
                        deviceInfo = info;
                        mRegoPrinter.CON_InitPrintLib();
                        // The value returned for the device name is the handle that every later
                        // CON_ and DRAW_ call takes; 0 or below counts as failure.
                        state = mRegoPrinter.CON_ConnectDevice(info.name);
                        if (state > 0) {
                            connectListener.onConnSucceed(info);
                        } else {
                            connectListener.onConnFailed(info, "连接失败");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    connectListener.onConnFailed(info, "连接失败");
                }
            }
        }).start();
    }

    @Override
    public void print(BasePrintModel model) {

    }

    @Override
    public void print(final Bitmap bitmap) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    onPrintStart();

                    // A 90-degree turn swaps width and height, so a 384×200 bitmap becomes a
                    // 200×384 page; the page size below comes from the turned copy.
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);

                    Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    mRegoPrinter.CON_PageStart(state, temp.getWidth(), temp.getHeight());
                    mRegoPrinter.CON_SetSpeed(state, regoPrinter.PrintSpeed._PS_SPEED_8);
                    mRegoPrinter.DRAW_Picture(state, temp, 0, 0);

                    mRegoPrinter.CON_PageEnd(state, false, false, 0);

                    onPrinteSuccess();
                } catch (Exception e) {
                    // Any exception from rotation or the library ends the job with STATE_ERROR in
                    // place of the success hook.
                    onPrinteError(BasePrinter.STATE_ERROR);
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    public int getState() {
        return 0;
    }
}

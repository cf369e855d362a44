/*
 * Driver that prints over Bluetooth through the HPRT A300 SDK. connect opens the port on a
 * background thread unless the same address is already held; print(Bitmap) rotates the image and
 * sends it; printLabel lays out a fixed label in page mode. Text and barcode calls are placed by
 * the static currentX cursor, which toPageMode resets and nextLine advances, so layout calls must
 * run in that order, and the cursor is shared by every instance.
 */
package com.sollaro.kt56.printer;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.printer.helper.CommonHelper;
import com.sollaro.kt56.printer.manage.ConnectListener;
import com.sollaro.kt56.printer.model.DeviceInfo;

public class HYT3Printer extends BasePrinter {

    private static int marginLeft = 50; //左边距
    /**
     * Advanced by nextLine, so it tracks the vertical position of the next line; each step adds 22
     * + LINE_HEIGHT = 54.
     */
    private static int currentX = 0;    //开始横向坐标

    public static final int LINE_SPACE = 180;
    public static final int LINE_HEIGHT = 32;

    HPRTPrinterHelper helper = null;

    private void toPageMode() throws Exception {
        // Resetting the cursor first makes every label start at the top of a new page.
        currentX = 0;
        HPRTPrinterHelper.printAreaSize("0", "200", "200", "400", "1");
    }


    @Override
    public void connect(final DeviceInfo info, final ConnectListener connectListener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the address is already connected, only deviceInfo is refreshed; otherwise
                    // a new helper opens the port, and only a return value of 0 counts as success.
                    if (isConnect(info)) {
                        HYT3Printer.this.deviceInfo = info;
                        connectListener.onConnSucceed(info);
                    } else {
                        helper = new HPRTPrinterHelper(BaseApp.gainContext(), HPRTPrinterHelper.PRINT_NAME_A300);
                        int state = HPRTPrinterHelper.PortOpen("Bluetooth," + info.address);
                        if (state == 0) {
                            HYT3Printer.this.deviceInfo = info;
                            connectListener.onConnSucceed(info);
                        } else connectListener.onConnFailed(info, "链接失败");
                    }
                } catch (Exception e) {
                    // Any SDK exception is reported as a connect failure; the listener is called
                    // on this background thread.
                    e.printStackTrace();
                    connectListener.onConnFailed(info, "链接失败");
                }
            }
        }).start();
    }


    /**
     * 水平打印文字
     */
    static public int printBlodLineText(String text) throws Exception {
        return HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, LINE_HEIGHT, "" + marginLeft, "" + currentX, text, 1, false, 530);
    }

    public static void nextLine() {
        currentX = currentX + 22 + LINE_HEIGHT;
    }

    public static void nextLine(int lineCount) {
        // Moves several lines at once, e.g. 3 lines move the cursor by 3 * 54 = 162.
        currentX = currentX + lineCount * (22 + LINE_HEIGHT);
    }

    public static int printAutoLine(String data) throws Exception {
        return HPRTPrinterHelper.AutLine("" + marginLeft, "" + currentX, 530, 8, false, false, data);
    }

    public static int print(String data) throws Exception {
        return HPRTPrinterHelper.printText(data);
    }

    /**
     * Always reports 0 because no state query is sent to this printer.
     */
    @Override
    public int getState() {
        return 0;
    }

    @Override
    public void print(final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    onPrintStart();
                    Matrix matrix = new Matrix();
                    // A 90-degree rotation swaps the sides, e.g. a 400x240 bitmap becomes 240x400,
                    // and the print area is then sized from the rotated image.
                    matrix.postRotate(90);
                    Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    HPRTPrinterHelper.printAreaSize("0", "" + resizeBmp.getWidth(), "" + resizeBmp.getHeight(), "" + resizeBmp.getHeight(), "1");
                    HPRTPrinterHelper.Expanded("0", "0", resizeBmp, 0);
                    HPRTPrinterHelper.Print();

                    onPrinteSuccess();
                    // The success toast appears only after Print returns without throwing.
                    CommonHelper.toast().show("打印成功");
                } catch (Exception e) {
                    onPrinteError(BasePrinter.STATE_ERROR);
                    e.printStackTrace();
                }
            }

        }).start();
    }

    @Override
    public void printLabel() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    onPrintStart();
                    // From the reset cursor the four text lines land at 54, 108, 162 and 216, and
                    // the Code 128 barcode at 270.
                    HYT3Printer.this.toPageMode();
                    HYT3Printer.nextLine();
                    HYT3Printer.printBlodLineText("编号：" + "11111");
                    HYT3Printer.nextLine();
                    HYT3Printer.printBlodLineText("托盘类型：" + "22222");
                    HYT3Printer.nextLine();
                    HYT3Printer.printBlodLineText("托盘数量：" + "33333");
                    HYT3Printer.nextLine();
                    HYT3Printer.printBlodLineText("打包时间：" + "44444");
                    HYT3Printer.nextLine();

                    HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, "1", "1", "70", "" + marginLeft, "" + currentX, true, "7", "32", "20", "3424324234243");
                    HPRTPrinterHelper.Form();
                    // Print sends the assembled page; any exception up to here is reported as
                    // STATE_ERROR.
                    HPRTPrinterHelper.Print();
                    onPrinteSuccess();
                } catch (Exception e) {
                    onPrinteError(BasePrinter.STATE_ERROR);
                    e.printStackTrace();
                }
            }

        }).start();


    }

}

/*
 * Abstract base for printer drivers: subclasses implement connect and getState and override the
 * print methods they support, while the rest stay no-ops. Drivers call the start, success and
 * error hooks, which set deviceInfo.isPrinting and pass the event to the listener registered
 * beforehand.
 */
package com.sollaro.kt56.printer;

import android.graphics.Bitmap;

import com.sollaro.kt56.printer.manage.ConnectListener;
import com.sollaro.kt56.printer.manage.PrintListener;
import com.sollaro.kt56.printer.model.BasePrintModel;
import com.sollaro.kt56.printer.model.DeviceInfo;

public abstract class BasePrinter {

    /**
     * STATE_ERROR is the code the drivers pass to onPrinteError when printing fails.
     */
    public static final int STATE_NO_PAPER = 0x00;     //缺纸
    public static final int STATE_INITIAL = 0x01;      //可以打印
    public static final int STATE_UN_CONNECT = 0x02;   //未连接
    public static final int STATE_ERROR = 0x03;        //其他错误

    public PrintListener printListener = null;   //打印结果监听，仅仅在打印之前设置才能生效
    public DeviceInfo deviceInfo;

    /**
     * 连接蓝牙打印机
     */
    public abstract void connect(final DeviceInfo d, ConnectListener connectListener);

    /**
     * 并不是每个打印机都有获取当前状态的指令
     */
    public abstract int getState();

    /**
     * 将打印结果监听设置为当前监听，此方法要在打印方法之前执行才有效
     */
    public void setPrintListener(PrintListener printListener) {
        this.printListener = printListener;
    }

    /**
     * print json model
     */
    public void print(BasePrintModel basePrintModel) {
    }

    /**
     * print fixed paperwork
     */
    public void printLabel() {
    }

    /**
     * 打印bitmap
     */
    public void print(Bitmap bitmap) {
    }

    /**
     * 打印成功回调
     */
    public void onPrinteSuccess() {
        // With no listener, isPrinting is not updated either; deviceInfo must have been set by
        // connect before any hook runs.
        if (printListener != null) {
            deviceInfo.isPrinting = false;
            printListener.onPrinteSuccess(deviceInfo);
        }
    }

    /**
     * 打印失败回调,如果无对应错误码手动输入一个
     */
    public void onPrinteError(int errorCode) {
        if (printListener != null) {
            deviceInfo.isPrinting = false;
            printListener.onPrinteError(deviceInfo, errorCode);
        }
    }

    /**
     * 打印开始回调
     */
    public void onPrintStart() {
        if (printListener != null) {
            deviceInfo.isPrinting = true;
            printListener.onPrintStart(deviceInfo);
        }
    }

    /**
     * 如果当前打印机已经连接好就不重新连接了,调用对应的接口搞定就可以了
     */
    public boolean isConnect(DeviceInfo deviceInfo) {
        // Only the addresses are compared; a printer that was never connected returns false, and
        // the argument must be non-null with an address.
        if (this.deviceInfo != null) {
            if (deviceInfo.address.equals(this.deviceInfo.address)) {
                return true;
            }
        }
        return false;
    }

}

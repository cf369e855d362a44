/*
 * Driver that prints through a bound GP printer service. connect registers one broadcast receiver
 * on the application context and asks the service to open printer 0; the result comes back later
 * as connect-status broadcasts, which the receiver turns into calls on the latest ConnectListener.
 * print(Bitmap) builds ESC commands for a rotated image on a background thread, sends them
 * Base64-encoded, and maps the service's result code to the success or error hook.
 */
package com.sollaro.kt56.printer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.printer.manage.ConnectListener;
import com.sollaro.kt56.printer.model.BasePrintModel;
import com.sollaro.kt56.printer.model.DeviceInfo;
import com.gprinter.command.EscCommand;
import com.gprinter.command.GpCom;
import com.gprinter.command.GpUtils;

import java.util.Vector;

public class JiaBoPrinter extends BasePrinter{

    /**
     * Each service call uses printer id 0, so a single printer is driven at a time.
     */
    public static final int printerId = 0;

    private BroadcastReceiver broadcastReceiver = null;

    /**
     * Replaced on each connect, so status broadcasts report to the most recent caller.
     */
    private ConnectListener connectListener = null;

    @Override
    public int getState() {
        return 0;
    }

    @Override
    public void connect(final DeviceInfo info, final ConnectListener connectListener) {
        try {
            this.connectListener = connectListener;
            registerBroadcast();
            // An address already held is reported at once; otherwise deviceInfo is set before
            // openPort so the later broadcasts refer to the new device.
            if(isConnect(info)){
                this.deviceInfo = info;
                connectListener.onConnSucceed(info);
            }else {
                this.deviceInfo = info;
                // port type 4: bluetooth
                BaseApp.gainContext().getmGpService().openPort(printerId, 4, info.address, 0);
            }
        } catch (RemoteException e) {
            // Only a RemoteException from the service is caught here; it is reported with the
            // current deviceInfo.
            connectListener.onConnFailed(deviceInfo, "连接失败");
            e.printStackTrace();
        }
    }

    private void registerBroadcast() {
        // The receiver is created and registered once per instance, and later connects reuse it.
        if(broadcastReceiver==null){
            broadcastReceiver = new BroadcastReceiver(){
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // Codes follow the logged meanings: 2 connecting, 0 disconnected, 5 valid, 4
                    // invalid, 3 connected; a missing extra defaults to 0 and so counts as
                    // disconnected.
                    if ("action.connect.status".equals(action)) {
                        int type = intent.getIntExtra("connect.status", 0);
                        if (type == 2) {
                            if(connectListener!=null){
                                connectListener.onConnStart(deviceInfo);
                            }
                            Log.e("连接反馈：", "正在连接");
                        } else if (type == 0) {
                            Log.e("连接反馈：", "连接断开");
                            connectListener.onConnFailed(deviceInfo, "连接断开");
                        } else if (type == 5) {
                            // A valid-printer report is only logged and does not reach the
                            // listener.
                            Log.e("连接反馈：", "有效的打印机");
                        } else if (type == 4) {
                            Log.e("连接反馈：", "无效的打印机");
                            if(connectListener!=null){
                                connectListener.onConnFailed(deviceInfo, "无效的打印机");
                            }
                        } else if (type == 3) {
                            if(connectListener!=null){
                                connectListener.onConnSucceed(deviceInfo);
                            }
                            Log.e("连接反馈：", "已连接");
                        }
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("action.connect.status");
            BaseApp.gainContext().registerReceiver(broadcastReceiver, filter);
        }
    }

    @Override
    public void print(BasePrintModel basePrintModel) {

    }

    @Override
    public void print(final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                onPrintStart();

                Matrix matrix = new Matrix();
                // The image is rotated 90 degrees, then the printer is initialised and fed three
                // lines before the raster image, whose width is that of the rotated bitmap.
                matrix.postRotate(90);
                Bitmap temp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                EscCommand esc = new EscCommand();
                esc.addInitializePrinter();
                esc.addPrintAndFeedLines((byte) 3);
                esc.addRastBitImage(temp,temp.getWidth(),0);

                Vector<Byte> datas = esc.getCommand();
                // The command bytes are Base64-encoded because the service takes the ESC data as a
                // string.
                String sss = Base64.encodeToString(GpUtils.ByteTo_byte(datas), Base64.DEFAULT);
                try {
                    int rs = BaseApp.gainContext().getmGpService().sendEscCommand(printerId, sss);
                    // The integer result indexes the ERROR_CODE enum; only SUCCESS leads to
                    // onPrinteSuccess, and any other code is reported as STATE_ERROR.
                    GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
                    if(r == GpCom.ERROR_CODE.SUCCESS){
                        onPrinteSuccess();
                    }else {
                        onPrinteError(BasePrinter.STATE_ERROR);
                    }
                } catch (RemoteException e) {
                    onPrinteError(BasePrinter.STATE_ERROR);
                    e.printStackTrace();
                }
            }

        }).start();
    }

}

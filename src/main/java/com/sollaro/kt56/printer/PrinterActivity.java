/*
 * Shows the captured page and the state of two printers, type 0 for the common printer and type 1
 * for the label printer, and prints on those whose checkbox is ticked. Each onResume clears both
 * status texts and asks the printer helper for the connected device of each type, trying the
 * default device when none is connected. Connect and print callbacks set flags on the DeviceInfo
 * and call showDeviceInfo. showDeviceInfo writes the status text on the main looper and recomputes
 * whether the print text is enabled. Tapping a printer row opens PrinterConnectActivity for that
 * type.
 */
package com.sollaro.kt56.printer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.printer.helper.CommonHelper;
import com.sollaro.kt56.printer.manage.ConnectListener;
import com.sollaro.kt56.printer.manage.PrintListener;
import com.sollaro.kt56.printer.model.DeviceInfo;

public class PrinterActivity extends BaseActivity {
    private Handler mHandler = null;
    private PrintListener printListener = null;
    @Bind(R.id.tv_printer_common)
    TextView tvPrinterCommon;
    @Bind(R.id.tv_printer_label)
    TextView tvPrinterLabel;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.cb_printer_common)
    CheckBox cbPrinterCommon;
    @Bind(R.id.cb_printer_label)
    CheckBox cbPrinterLabel;
    @Bind(R.id.iv_preview)
    ImageView ivPreview;
    @Bind(R.id.tv_print)
    TextView tvPrint;

    /**
     * Scratch field that showDeviceInfo uses to pick the status text; its value is copied into a
     * final local before the runnable is posted.
     */
    TextView temp=null;
    /**
     * Written by setButtonState and read later inside the posted runnable, so the runnable applies
     * whatever value the field holds when it runs.
     */
    boolean isEnable=false;
    public static void intent() {
        Intent in = new Intent(BaseApp.gainContext(), PrinterActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.gainContext().startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer);
        ButterKnife.bind(this);

        mHandler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

            }
        };

        // Reads the bitmap PreviewWebView stored just before starting this screen; it is null if
        // print was never tapped there.
        ivPreview.setImageBitmap(PreviewWebView.previewBitmap);


        // One listener is shared by both printers. The DeviceInfo passed to each callback tells
        // showDeviceInfo which status text to update, and success and error both clear isPrinting
        // so the print text can be enabled again.
        printListener = new PrintListener() {
            @Override
            public void onPrinteSuccess(DeviceInfo deviceInfo) {
                deviceInfo.isPrinting=false;
                showDeviceInfo(deviceInfo);
            }

            @Override
            public void onPrinteError(DeviceInfo deviceInfo, int error) {
                deviceInfo.isPrinting=false;
                showDeviceInfo(deviceInfo);

            }

            @Override
            public void onPrintStart(DeviceInfo deviceInfo) {
                deviceInfo.isPrinting=true;
                showDeviceInfo(deviceInfo);
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**获取设备*/
        tvPrinterLabel.setText("");
        tvPrinterCommon.setText("");
        getDevice(0);
        getDevice(1);
    }

    @OnClick({R.id.iv_back, R.id.tv_print, R.id.ll_printer_common, R.id.ll_printer_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_print:
                print();
                break;
            case R.id.ll_printer_common:
                PrinterConnectActivity.intent(0);
                break;
            case R.id.ll_printer_label:
                PrinterConnectActivity.intent(1);
                break;
        }
    }

    /**
     * 获取设备
     *
     * @param type 设备用途，1为标签打印机，0为普通打印机
     */
    public synchronized void getDevice(int type) {
        // Returns null when nothing of this type is connected; the default device is then
        // connected and the callbacks report its progress.
        DeviceInfo deviceInfo = CommonHelper.printer().getConnectDevice(type);
        if (deviceInfo == null) {
            CommonHelper.printer().connectDefaultDevice(type, new ConnectListener() {
                @Override
                public void onConnSucceed(DeviceInfo info) {
                    info.isConnecting=false;
                    showDeviceInfo(info);
                }
                @Override
                public void onConnStart(DeviceInfo info) {
                    info.isConnecting=true;
                    showDeviceInfo(info);
                }

                @Override
                public void onConnFailed(DeviceInfo info, String msg) { if(info!=null){
                    info.isConnecting=false;
                    info.isConnect=false;
                    showDeviceInfo(info);
                }

                }
            });
        }else{
            showDeviceInfo(deviceInfo);
        }
    }

    /**显示设备信息*/
    public  void showDeviceInfo(final DeviceInfo info){
        // Any type other than 0 is treated as the label printer.
        if(info.type==0){
            temp=tvPrinterCommon;
        }else{
            temp=tvPrinterLabel;
        }
        final TextView tvHint=temp;
        CommonHelper.mainLooper().execute(new Runnable() {
            @Override
            public void run() {
                    // Connecting is checked before printing, and in the connecting case the button
                    // state is not recomputed.
                    if(info.isConnecting){
                        tvHint.setText(info.name+"连接中...");
                    }else if(info.isPrinting){
                        tvHint.setText(info.name+"打印中...");

                        setButtonState();
                    }else{
                        if(info.isConnect){
                            tvHint.setText(info.name);
                        }else{
                            tvHint.setText("");
                        }
                        setButtonState();
                    }
            }
        });

    }

    /**根据设备状态设置按钮状态*/
    private  void setButtonState(){
        isEnable=false;
        boolean isCommonPrinting=false;
        boolean isLabelPrinting=false;
        // An unchecked printer counts as not printing, so with both boxes unchecked the print text
        // is enabled.
        if(cbPrinterCommon.isChecked()){
            if(CommonHelper.printer().getPrinter(0)!=null){
                isCommonPrinting=CommonHelper.printer().getConnectDevice(0).isPrinting;
            }
        }
        if(cbPrinterLabel.isChecked()){
            if(CommonHelper.printer().getPrinter(1)!=null){
                isLabelPrinting=CommonHelper.printer().getConnectDevice(1).isPrinting;
            }
        }
        // Example: with common checked and printing and label unchecked, isCommonPrinting is true,
        // so isEnable is false and print stays disabled until onPrinteSuccess or onPrinteError
        // clears the flag.
        if(!isCommonPrinting&&!isLabelPrinting){
            isEnable=true;
        }else{
            isEnable=false;
        }
        CommonHelper.mainLooper().execute(new Runnable() {
            @Override
            public void run() {
                tvPrint.setEnabled(isEnable);
             }
        });
    }

    /**打印*/
    public void print(){
        // Each checked printer with an existing printer object gets the shared listener before
        // printing. The common printer prints the preview bitmap, while the label printer calls
        // printLabel with no bitmap.
        if(cbPrinterCommon.isChecked()){
            if(CommonHelper.printer().getPrinter(0)!=null){
                CommonHelper.printer().getPrinter(0).setPrintListener(printListener);
                CommonHelper.printer().getPrinter(0).print(PreviewWebView.previewBitmap);
            }
        }
        if(cbPrinterLabel.isChecked()){
            if(CommonHelper.printer().getPrinter(1)!=null){
                CommonHelper.printer().getPrinter(1).setPrintListener(printListener);
                CommonHelper.printer().getPrinter(1).printLabel();
            }
        }

    }
}

/*
 * Lists printing devices and binds the one the user taps as the printer of the type passed in the
 * Intent, 0 for common and 1 for label. onCreate sets the title, initializes the printer, attaches
 * the adapter and item listener, creates the handler, then calls getBindDevices. That method
 * fetches the device list on a worker thread and posts MSG_NOTI_DATA_CHANGED, so the handler hands
 * the list to the adapter on the main thread. Tapping a device tags it with the type and binds it,
 * and the screen finishes once the connection succeeds.
 */
package com.sollaro.kt56.printer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sollaro.kt56.R;
import com.sollaro.kt56.app.BaseActivity;
import com.sollaro.kt56.app.BaseApp;
import com.sollaro.kt56.printer.adapter.DeviceListAdapter;
import com.sollaro.kt56.printer.helper.CommonHelper;
import com.sollaro.kt56.printer.manage.BluetoothStateListener;
import com.sollaro.kt56.printer.manage.ConnectListener;
import com.sollaro.kt56.printer.model.DeviceInfo;

import java.util.ArrayList;

public class PrinterConnectActivity extends BaseActivity {
    /**
     * The only message the handler reacts to, sent when the worker thread has refreshed devices.
     */
    private static final int MSG_NOTI_DATA_CHANGED=0;
    private int mType=0;
    private DeviceListAdapter mAdapter = null;
    private ArrayList<DeviceInfo> devices = null;
    private Handler mHandler = null;
    @Bind(R.id.lv_device)
    ListView lvDevice;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_add)
    TextView tvAdd;

    public static void intent(int type) {
        Intent in = new Intent(BaseApp.gainContext(), PrinterConnectActivity.class);
        in.putExtra("type", type);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.gainContext().startActivity(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_connect);
        ButterKnife.bind(this);
        // Defaults to 0, the common printer, when the extra is absent; any other value gets the
        // label title.
        mType= getIntent().getIntExtra("type",0);
        if(mType==0){
            tvTitle.setText("打印机");
        }else{
            tvTitle.setText("标签打印机");
        }
        /**初始化打印机*/
        BaseApp.gainContext().initPrinter();

        /**初始化设备适配器*/
        mAdapter = new DeviceListAdapter(devices);
        lvDevice.setAdapter(mAdapter);
        lvDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the devices field, the same list last handed to the adapter
                // by the handler.
                DeviceInfo info = devices.get(position);
                // The device is tagged with this screen's type before binding, so showDeviceInfo
                // on the printer screen later picks the matching status text.
                info.type=mType;
                CommonHelper.printer().bindDevice(info, new ConnectListener() {
                    @Override
                    public void onConnSucceed(final DeviceInfo info) {
                        info.isConnecting=false;
                        info.isConnect=true;
                        // The list refresh and finish are posted to the main looper, since the
                        // list view may only be touched on the main thread.
                        CommonHelper.mainLooper().execute(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                                finish();
                            }
                        });

                    }

                    @Override
                    public void onConnStart(final DeviceInfo info) {
                        info.isConnecting=true;
                        info.isConnect=false;
                        CommonHelper.mainLooper().execute(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                            }
                        });

                    }

                    @Override
                    public void onConnFailed(final DeviceInfo info, final String msg) {
                        info.isConnecting=false;
                        info.isConnect=false;
                        CommonHelper.mainLooper().execute(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                                // The failure message from the helper is shown as a toast, and the
                                // screen stays open for another try.
                                CommonHelper.toast().show(msg);
                            }
                        });

                    }
                });
            }
        });

        // Created before getBindDevices starts the worker thread that sends to this handler;
        // creating it later could leave mHandler null when the thread posts.
        mHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case MSG_NOTI_DATA_CHANGED:
                        /**设置设备列表*/
                        mAdapter.setData(devices);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        };

        getBindDevices();
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                Intent intent = new Intent();
                // Opens the system Bluetooth settings so a new device can be paired; the list is
                // fetched again only when the Bluetooth-open callback fires.
                intent.setAction("android.settings.BLUETOOTH_SETTINGS");
                startActivity(intent);
                break;
        }
    }

    /**获取打印设备列表*/
    private void getBindDevices(){

        new Thread(new Runnable() {
            @Override
            public void run() {
                // getDevices runs on this worker thread. Its listener calls getBindDevices again
                // once Bluetooth is opened, which starts a fresh thread that replaces devices.
                devices= CommonHelper.printer().getDevices(new BluetoothStateListener() {
                    @Override
                    public void onBluetoothOpen() {
                        getBindDevices();
                    }
                });
                // The field is written on the worker thread and read by the handler on the main
                // thread after this message arrives.
                mHandler.sendEmptyMessage(MSG_NOTI_DATA_CHANGED);
            }
        }).start();

    }
}

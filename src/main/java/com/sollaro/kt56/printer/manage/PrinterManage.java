/*
 * Keeps at most one connected printer per slot, keyed by DeviceInfo.type: 0 for common printers
 * and 1 for label printers. getDevices lists bonded Bluetooth devices, or switches Bluetooth on.
 * bindDevice picks a printer class from the device name and connects it asynchronously. On
 * success, onDeviceConnect records the printer in mPrinters and mDevices and saves it as the
 * slot's default row, which connectDefaultDevice reads back later. init must run first, because it
 * creates every map and registers the Bluetooth state receiver.
 */
package com.sollaro.kt56.printer.manage;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.sollaro.kt56.printer.BasePrinter;
import com.sollaro.kt56.printer.HYT3Printer;
import com.sollaro.kt56.printer.JiaBoPrinter;
import com.sollaro.kt56.printer.RegoPrinter;
import com.sollaro.kt56.printer.db.dao.DeviceDBModelDao;
import com.sollaro.kt56.printer.db.model.DeviceDBModel;
import com.sollaro.kt56.printer.helper.CommonHelper;
import com.sollaro.kt56.printer.model.DeviceInfo;
import com.sollaro.kt56.printer.util.PrinterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrinterManage {

    /**
     * Slot keys that match DeviceInfo.type: 0 is the common printer and 1 the label printer.
     */
    public static final int TYPE_PRINTER_COMMON = 0;

    public static final int TYPE_PRINTER_LABEL = 1;

    private PrinterManage.BluetoothConnectInfoReceiver connectReceiver = null;
    /**
     * 已连接的打印机
     */
    private Map<Integer, BasePrinter> mPrinters = null;

    /**
     * Device info per slot, written together with mPrinters, so after a successful bind both maps
     * hold the same key.
     */
    private Map<Integer, DeviceInfo> mDevices = null;

    /**
     * Set by getDevices and called from the receiver when the adapter reaches STATE_ON.
     */
    private BluetoothStateListener bluetoothStateListener = null;
    /**
     * 正在连接的打印机
     */
    private Map<Integer, DeviceInfo> bindingDevice = null;
    /**
     * 正在连接的打印机
     */
    private Map<Integer, BasePrinter> tempPrinter = null;

    public PrinterManage() {
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // Both checks make a repeated init harmless: the receiver is registered once and the maps
        // are created once.
        if (connectReceiver == null) {
            registerBluetoothConnectInfoReceiver(context);
        }
        if (mPrinters == null) {
            mPrinters = new HashMap<>();
            mDevices = new HashMap<>();
            bindingDevice = new HashMap<>();
            tempPrinter = new HashMap<>();
        }
    }

    /**
     * 查找可连接的设备, 如果蓝牙没打开，先打开蓝牙，蓝牙开启成功后listener将调用onBluetoothOpen
     */
    public ArrayList<DeviceInfo> getDevices(BluetoothStateListener listener) {
        this.bluetoothStateListener = listener;
        ArrayList<DeviceInfo> list = new ArrayList<>();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off, the adapter is asked to switch on and null is returned in place of a
        // list; the list comes from calling again after onBluetoothOpen.
        if (!adapter.isEnabled()) {
            adapter.enable();
            list = null;
        } else {
            Set<BluetoothDevice> devices = adapter.getBondedDevices();
            if (devices != null && devices.size() > 0) {
                for (BluetoothDevice d : devices) {
                    // Bonded devices without a name are skipped, because the name later decides
                    // the printer model.
                    if (d.getName() == null) {
                        continue;
                    }
                    DeviceInfo model = new DeviceInfo();
                    model.address = d.getAddress();
                    model.name = d.getName();
                    list.add(model);
                }
            }
        }
        return list;
    }

    /**
     * 绑定设备连接， 自动识别打印机型号
     */
    public synchronized void bindDevice(final DeviceInfo deviceInfo, final ConnectListener listener) {
        // The checks run in order: a slot already binding rejects the call, the same address
        // already in this slot rejects it, and a device held in the other slot is moved out of
        // that slot.
        if (isBinding(deviceInfo.type)) {
            listener.onConnFailed(deviceInfo, "设备连接中");
            return;
        }

        if (mDevices.get(deviceInfo.type) != null
                && mDevices.get(deviceInfo.type).address.equals(deviceInfo.address)) {
            listener.onConnFailed(deviceInfo, "当前设备已连接");
            return;
        }
        // Example: a printer at address A sits in slot 1 and is now bound to slot 0. Its slot-1
        // entries are removed and its printer object goes into tempPrinter under key 0.
        if (deviceInfo.type == 0 && mDevices.get(1) != null
                && mDevices.get(1).address.equals(deviceInfo.address)) {
            mDevices.remove(1);
            setPrinter(0, mPrinters.get(1));
            mPrinters.remove(1);
        } else if (deviceInfo.type == 1 && mDevices.get(0) != null
                && mDevices.get(0).address.equals(deviceInfo.address)) {
            mDevices.remove(0);
            setPrinter(1, mPrinters.get(0));
            mPrinters.remove(0);
        }
        // Marks the slot busy until a connect callback or the unknown-model branch removes it;
        // isBinding tests this entry.
        bindingDevice.put(deviceInfo.type, deviceInfo);
        // From here on, type is the model code derived from the name, not the slot, and
        // tempPrinter is looked up by it.
        final int type = PrinterUtil.getModelByName(deviceInfo.name);
        if (listener != null) {
            listener.onConnStart(deviceInfo);
        }
        switch (type) {
            case PrinterUtil.MODEL_PRINTER_T3:
                // An existing printer of the right class under this model code is reused, so its
                // connection state carries over; otherwise a new object replaces it.
                if (!(getTempPrinter(type) != null && getTempPrinter(type) instanceof HYT3Printer)) {
                    setPrinter(type, new HYT3Printer());
                }
                break;
            case PrinterUtil.MODEL_PRINTER_JIABO:
                if (!(getTempPrinter(type) != null && getTempPrinter(type) instanceof JiaBoPrinter)) {
                    setPrinter(type, new JiaBoPrinter());
                }
                break;
            case PrinterUtil.MODEL_PRINTER_REGO:
                if (!(getTempPrinter(type) != null && getTempPrinter(type) instanceof RegoPrinter)) {
                    setPrinter(type, new RegoPrinter());
                }
                break;
            case PrinterUtil.MODEL_UNKNOWN:
                // unsupported model: no printer to connect, release the binding slot
                bindingDevice.remove(deviceInfo.type);
                listener.onConnFailed(deviceInfo, "暂不支持该设备");
                return;
        }
        // connect returns at once, and its callbacks may run on the printer's worker thread, which
        // is why they lock PrinterManage.this.
        getTempPrinter(type).connect(deviceInfo, new ConnectListener() {
            @Override
            public void onConnSucceed(DeviceInfo info) {
                synchronized (PrinterManage.this) {
                    bindingDevice.remove(deviceInfo.type);
                }
                // On success, the printer is recorded and the device saved before the caller's
                // listener is told.
                onDeviceConnect(deviceInfo, getTempPrinter(type));
                listener.onConnSucceed(deviceInfo);
            }

            @Override
            public void onConnStart(DeviceInfo info) {
                listener.onConnStart(deviceInfo);
            }

            @Override
            public void onConnFailed(DeviceInfo info, String message) {
                synchronized (PrinterManage.this) {
                    bindingDevice.remove(deviceInfo.type);
                }
                // the printer keeps no device it failed to connect, or the next bind of it would succeed unconnected
                if (getTempPrinter(type).deviceInfo == deviceInfo) {
                    getTempPrinter(type).deviceInfo = null;
                }
                listener.onConnFailed(deviceInfo, message);
            }
        });
    }

    private boolean isBinding(int type) {
        return bindingDevice.get(type) != null;
    }

    private void setPrinter(int type, BasePrinter printer) {
        tempPrinter.put(type, printer);
    }

    private BasePrinter getTempPrinter(int type) {
        return tempPrinter.get(type);
    }

    /**
     * 设备接连成功
     */
    private void onDeviceConnect(DeviceInfo deviceInfo, BasePrinter printer) {
        // Both slot maps and the table change under the manager's lock, so a concurrent bindDevice
        // sees them in step.
        synchronized (this) {
            synchronized (this) {
                mPrinters.put(deviceInfo.type, printer);
                mDevices.put(deviceInfo.type, deviceInfo);
                DeviceDBModelDao dao = CommonHelper.db().getDaoSession().getDeviceDBModelDao();
                //去除重复设备
                List<DeviceDBModel> devices = dao.queryBuilder().where(DeviceDBModelDao.Properties.Type.eq(deviceInfo.type)).list();
                // Deleting every row for this slot and then every row for this address leaves
                // exactly one row for the slot and the address in no other slot. Example: A is
                // saved for slot 0 and B for slot 1. Binding B to slot 0 deletes A's row, then B's
                // slot-1 row, and inserts B for slot 0.
                if (devices != null && devices.size() > 0) {
                    for (DeviceDBModel model : devices) {
                        dao.delete(model);
                    }
                }
                List<DeviceDBModel> devices2 = dao.queryBuilder().where(DeviceDBModelDao.Properties.Address.eq(deviceInfo.address)).list();
                if (devices2 != null && devices2.size() > 0) {
                    for (DeviceDBModel model : devices2) {
                        dao.delete(model);
                    }
                }
                dao.insert(converDeviceDBModel(deviceInfo));
            }
        }
    }

    /**
     * 获取已连接设备
     */
    public DeviceInfo getConnectDevice(int type) {
        return mDevices.get(type);
    }

    /**
     * 获取打印机
     */
    public BasePrinter getPrinter(int type) {
        return mPrinters.get(type);
    }

    /**
     * 通过数据库获取默认打印机并连接
     */
    public synchronized void connectDefaultDevice(int type, ConnectListener listener) {
        // The saved row is rebound through bindDevice, so the busy and duplicate checks still
        // apply; the nested synchronized call works because the lock is reentrant.
        DeviceDBModelDao dao = CommonHelper.db().getDaoSession().getDeviceDBModelDao();
        List<DeviceDBModel> list = dao.queryBuilder().where(DeviceDBModelDao.Properties.Type.eq(type)).list();
        if (list == null || list.size() == 0) {
            // When no device is saved, listeners get a failure with a null DeviceInfo and an empty
            // message.
            listener.onConnFailed(null, "");
        } else {
            DeviceInfo info = converDeviceInfo(list.get(0));
            bindDevice(info, listener);
        }
    }

    /**
     * Copies name, address and type between the UI model and the table row; the row id is not
     * carried over.
     */
    public DeviceInfo converDeviceInfo(DeviceDBModel model) {
        DeviceInfo info = new DeviceInfo();
        info.name = model.getName();
        info.address = model.getAddress();
        info.type = model.getType();
        return info;
    }

    public DeviceDBModel converDeviceDBModel(DeviceInfo model) {
        DeviceDBModel info = new DeviceDBModel();
        info.setName(model.name);
        info.setType(model.type);
        info.setAddress(model.address);
        return info;
    }

    public class BluetoothConnectInfoReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An intent without EXTRA_STATE yields ERROR, which falls to the default branch.
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        CommonHelper.toast().show(" 手机蓝牙关闭");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        if (bluetoothStateListener != null) {
                            bluetoothStateListener.onBluetoothOpen();
                        }
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        CommonHelper.toast().show(" 手机蓝牙正在关闭");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        CommonHelper.toast().show(" 手机蓝牙正在开启");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    // 注册广播
    public void registerBluetoothConnectInfoReceiver(Context context) {
        // Every call registers the receiver again and only the receiver object is reused; init
        // avoids a double registration by checking connectReceiver first.
        if (connectReceiver == null) {
            connectReceiver = new PrinterManage.BluetoothConnectInfoReceiver();
        }
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(connectReceiver, filter);
    }
}

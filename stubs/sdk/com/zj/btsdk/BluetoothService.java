// Stand-in for the zj Bluetooth printer SDK (com.zj.btsdk.BluetoothService). The printer is a device: a
// connection succeeds when the device is paired and not switched off; bytes written while connected are appended to "received".
// The handler gets what=1 (state change, arg1 = state) and what=6 (unable to connect).
package com.zj.btsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.io.ByteArrayOutputStream;

public class BluetoothService {

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTED = 3;
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_UNABLE_CONNECT = 6;

    /** Bytes the printer has received. */
    public static final ByteArrayOutputStream received = new ByteArrayOutputStream();

    /** Addresses (upper case) of paired printers that are switched off: a connect to them fails. */
    public static final java.util.Set<String> switchedOff = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

    private final Handler mHandler;
    private int mState = STATE_NONE;

    public BluetoothService(Context context, Handler handler) {
        mHandler = handler;
    }

    public BluetoothDevice getDevByMac(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getRemoteDevice(mac);
    }

    public void connect(BluetoothDevice device) {
        boolean paired = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && device != null) {
            for (BluetoothDevice bonded : adapter.getBondedDevices()) {
                if (bonded.getAddress().equalsIgnoreCase(device.getAddress())
                        && !switchedOff.contains(device.getAddress().toUpperCase())) {
                    paired = true;
                }
            }
        }
        if (paired) {
            mState = STATE_CONNECTED;
            mHandler.obtainMessage(MESSAGE_STATE_CHANGE, STATE_CONNECTED, -1).sendToTarget();
        } else {
            mState = STATE_NONE;
            mHandler.obtainMessage(MESSAGE_UNABLE_CONNECT).sendToTarget();
        }
    }

    public int getState() {
        return mState;
    }

    public void write(byte[] out) {
        if (mState != STATE_CONNECTED || out == null) {
            return;
        }
        received.write(out, 0, out.length);
    }
}

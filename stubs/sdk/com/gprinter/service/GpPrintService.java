// Stand-in for the Gprinter SDK print service (com.gprinter.service.GpPrintService), bound by action
// com.gprinter.aidl.GpPrintService. The printer is a device: a Bluetooth port opens when the address is
// among the paired devices and not switched off (a paired printer that never answers); everything sent to an open port is appended to "received".
package com.gprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;

import java.io.ByteArrayOutputStream;

public class GpPrintService extends Service {

    /** Bytes the printer has received (what a paired printer would print). */
    public static final ByteArrayOutputStream received = new ByteArrayOutputStream();

    /** Addresses (upper case) of paired printers that are switched off: a connect to them fails. */
    public static final java.util.Set<String> switchedOff = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

    /** Open Bluetooth address per printer id, null when the port is closed. */
    private static final String[] openPorts = new String[3];

    private final GpService.Stub mBinder = new GpService.Stub() {

        @Override
        public int openPort(int printerId, int portType, String address, int port) throws RemoteException {
            if (portType != 4 || printerId < 0 || printerId >= openPorts.length) {
                return GpCom.ERROR_CODE.INVALID_DEVICE_PARAMETERS.ordinal();
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return GpCom.ERROR_CODE.BLUETOOTH_IS_NOT_SUPPORT.ordinal();
            }
            boolean paired = false;
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                if (device.getAddress().equalsIgnoreCase(address) && !switchedOff.contains(address.toUpperCase())) {
                    paired = true;
                }
            }
            openPorts[printerId] = paired ? address : null;
            Intent intent = new Intent("action.connect.status");
            intent.putExtra("connect.status", paired ? 3 : 0);
            sendBroadcast(intent);
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public int queryPrinterStatus(int printerId, int timeout, int requestCode) throws RemoteException {
            Intent intent = new Intent("action.device.real.status");
            intent.putExtra("printer.request_code", requestCode);
            // bit 1 = offline
            intent.putExtra("action.printer.real.status", isOpen(printerId) ? 0 : 1);
            sendBroadcast(intent);
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public int sendEscCommand(int printerId, String base64) throws RemoteException {
            if (!isOpen(printerId)) {
                return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
            }
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            received.write(data, 0, data.length);
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }
    };

    private static boolean isOpen(int printerId) {
        return printerId >= 0 && printerId < openPorts.length && openPorts[printerId] != null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}

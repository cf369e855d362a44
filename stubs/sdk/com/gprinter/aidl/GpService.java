// Stand-in for the Gprinter SDK AIDL interface (com.gprinter.aidl.GpService). The service lives in this
// process (com.gprinter.service.GpPrintService), so the Stub hands out the local object only.
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface GpService extends IInterface {

    /** portType 4 = Bluetooth; the outcome comes as broadcast "action.connect.status". */
    int openPort(int printerId, int portType, String address, int port) throws RemoteException;

    /** The answer comes as broadcast "action.device.real.status". */
    int queryPrinterStatus(int printerId, int timeout, int requestCode) throws RemoteException;

    /** base64 = ESC/POS bytes in android.util.Base64. */
    int sendEscCommand(int printerId, String base64) throws RemoteException;

    abstract class Stub extends Binder implements GpService {
        private static final String DESCRIPTOR = "com.gprinter.aidl.GpService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static GpService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof GpService) {
                return (GpService) iin;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

// Stand-in for the zltd PDA decoder service (com.zltd.industry.ScannerManager). Scans arrive as the
// broadcast com.android.receive_scan_action (extra "data") that the device sends; this only keeps the
// connected flag.
package com.zltd.industry;

public class ScannerManager {

    private static ScannerManager instance;

    /** True between connectDecoderSRV and disconnectDecoderSRV. */
    public static boolean connected = false;

    public static synchronized ScannerManager getInstance() {
        if (instance == null) {
            instance = new ScannerManager();
        }
        return instance;
    }

    public void connectDecoderSRV() {
        connected = true;
    }

    public void disconnectDecoderSRV() {
        connected = false;
    }
}

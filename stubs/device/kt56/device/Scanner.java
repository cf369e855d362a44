/*
 * Stand-in for the PDA's built-in scanner (the zltd decoder service): the script command
 * `scan CODE` plays a read of the barcode CODE, which the decoder service hands to the app as the
 * broadcast com.android.receive_scan_action with the extra "data" = CODE. The service only reads
 * while a screen has it connected (com.zltd.industry.ScannerManager.connectDecoderSRV).
 */
package kt56.device;

import android.content.Intent;

import com.zltd.industry.ScannerManager;

import org.robolectric.RuntimeEnvironment;

final class Scanner {

    private Scanner() {
    }

    static void install(Device device) {
        device.addCommand("scan", new Device.Command() {
            @Override
            public void run(Device d, String args) {
                if (args.isEmpty()) {
                    d.print("error: scan: usage: scan CODE");
                } else if (!ScannerManager.connected) {
                    d.print("error: scan: the scanner is off (no screen connected it)");
                } else {
                    Intent scan = new Intent("com.android.receive_scan_action");
                    scan.putExtra("data", args);
                    RuntimeEnvironment.getApplication().sendBroadcast(scan);
                }
            }
        });
    }
}

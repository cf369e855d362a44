/*
 * Stand-in for the device's peripherals that the printer module, the card reader and the reader service
 * talk to:
 *   pair NAME MAC [off]   a Bluetooth printer paired with the phone (Bluetooth on); "off": paired but
 *                         switched off, so it never answers a connect
 *   printout              what the paired printers received since the last printout: ESC/POS through the
 *                         Gprinter service (a GS v 0 raster is shown as its size, its dots and a picture
 *                         of them, 1 character per 16x16 dots), CPCL through the HPRT port (EG image
 *                         data shortened)
 *   card FIELDS|none      put an ID card on the reader: 9 fields separated by '|' (name, sex, nation,
 *                         birth date, address, card number, issuing office, validity, photo path); "none"
 *                         takes it off
 *   net on|off            the phone's network comes up / goes down (with the connectivity broadcast)
 *   smscode ID PHONE      the consignee reads out the last auth code the server texted to PHONE: it is
 *                         typed into the field ID ("error:" when no code was sent to PHONE)
 */
package kt56.device;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cmcc.nativepackage.IDCard;
import com.gprinter.service.GpPrintService;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;


import static org.robolectric.Shadows.shadowOf;

final class Peripherals {

    private static final int ZOOM = 16;

    private Peripherals() {
    }

    static void install(Device device) {
        device.addCommand("printout", new Device.Command() {
            @Override
            public void run(Device d, String args) {
                printout(d);
            }
        });
        device.addCommand("card", new Device.Command() {
            @Override
            public void run(Device d, String args) {
                IDCard.card = args.equals("none") ? null : args.split("\\|", -1);
            }
        });
        device.addCommand("net", new Device.Command() {
            @Override
            public void run(Device d, String args) {
                net(args.equals("on"));
            }
        });
        device.addCommand("smscode", new Device.Command() {
            @Override
            public void run(Device d, String args) {
                smsCode(d, args);
            }
        });
    }

    private static void smsCode(Device d, String args) {
        String[] a = args.split("\\s+");
        if (a.length != 2) {
            d.print("error: smscode: usage: smscode ID PHONE");
            return;
        }
        String code = d.server().lastAuthCode(a[1]);
        if (code == null) {
            d.print("error: smscode: no code was sent to " + a[1]);
            return;
        }
        d.command("type " + a[0] + " " + code);
    }

    private static void printout(Device d) {
        byte[] esc;
        synchronized (GpPrintService.received) {
            esc = GpPrintService.received.toByteArray();
            GpPrintService.received.reset();
        }
        String cpcl;
        synchronized (HPRTPrinterHelper.received) {
            cpcl = HPRTPrinterHelper.received.toString();
            HPRTPrinterHelper.received.setLength(0);
        }
        if (esc.length == 0 && cpcl.isEmpty()) {
            d.print("printer: (nothing received)");
        }
        if (esc.length > 0) {
            escPos(d, esc);
        }
        for (String line : cpcl.split("\r\n")) {
            if (!line.isEmpty()) {
                d.print("printer: " + (line.length() > 72 ? line.substring(0, 72) + "..." : line));
            }
        }
    }

    /** ESC/POS: commands by name, a GS v 0 raster as a picture. */
    private static void escPos(Device d, byte[] b) {
        int i = 0;
        StringBuilder cmds = new StringBuilder();
        while (i < b.length) {
            int c = b[i] & 0xff;
            if (c == 0x1B && i + 1 < b.length && b[i + 1] == '@') {
                cmds.append(" ESC@");
                i += 2;
            } else if (c == 0x1B && i + 2 < b.length && b[i + 1] == 'd') {
                cmds.append(" ESCd").append(b[i + 2]);
                i += 3;
            } else if (c == 0x1D && i + 7 < b.length && b[i + 1] == 'v' && b[i + 2] == '0') {
                int wb = (b[i + 4] & 0xff) | (b[i + 5] & 0xff) << 8;
                int h = (b[i + 6] & 0xff) | (b[i + 7] & 0xff) << 8;
                cmds.append(" GSv0");
                d.print("printer:" + cmds);
                cmds.setLength(0);
                raster(d, b, i + 8, wb, h);
                i += 8 + wb * h;
            } else {
                cmds.append(String.format(" %02X", c));
                i++;
            }
        }
        if (cmds.length() > 0) {
            d.print("printer:" + cmds);
        }
    }

    private static void raster(Device d, byte[] b, int off, int wb, int h) {
        int w = wb * 8;
        int dots = 0;
        int cols = (w + ZOOM - 1) / ZOOM;
        int rows = (h + ZOOM - 1) / ZOOM;
        boolean[][] cell = new boolean[rows][cols];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int k = off + y * wb + x / 8;
                if (k < b.length && (b[k] & (0x80 >> (x % 8))) != 0) {
                    dots++;
                    cell[y / ZOOM][x / ZOOM] = true;
                }
            }
        }
        d.print("printer: raster " + w + "x" + h + " dots, " + dots + " black");
        int first = rows;
        int last = -1;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                if (cell[r][c]) {
                    first = Math.min(first, r);
                    last = Math.max(last, r);
                }
            }
        }
        for (int r = first; r <= last; r++) {
            StringBuilder sb = new StringBuilder("printer: |");
            for (int c = 0; c < cols; c++) {
                sb.append(cell[r][c] ? '#' : ' ');
            }
            d.print(sb.append('|').toString());
        }
    }

    private static void net(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null;
        shadowOf(cm).setActiveNetworkInfo(info);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}

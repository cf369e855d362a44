// Stand-in for the HPRT (HM-A300/T3) printer SDK (HPRTAndroidSDKA300.HPRTPrinterHelper). The printer is a
// device: PortOpen("Bluetooth,<mac>") opens when that mac is a paired device that is switched on, and every command sent to the
// open port is appended as CPCL text to "received".
package HPRTAndroidSDKA300;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

public class HPRTPrinterHelper {

    public static final String PRINT_NAME_A300 = "HM-A300";
    public static final String TEXT = "TEXT";
    public static final String BARCODE = "BARCODE";
    public static final String code128 = "128";

    /** CPCL the printer has received. */
    public static final StringBuilder received = new StringBuilder();

    /** Addresses (upper case) of paired printers that are switched off: a PortOpen to them fails. */
    public static final java.util.Set<String> switchedOff = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

    private static boolean opened = false;

    /** name picks the printer model; every model here speaks CPCL. */
    public HPRTPrinterHelper(Context context, String name) {
    }

    /** portSetting "Bluetooth,<mac>": 0 when opened, -1 otherwise. */
    public static int PortOpen(String portSetting) throws Exception {
        opened = false;
        if (portSetting == null || !portSetting.startsWith("Bluetooth,")) {
            return -1;
        }
        String mac = portSetting.substring("Bluetooth,".length());
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return -1;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (device.getAddress().equalsIgnoreCase(mac) && !switchedOff.contains(mac.toUpperCase())) {
                opened = true;
            }
        }
        return opened ? 0 : -1;
    }

    public static boolean IsOpened() {
        return opened;
    }

    public static void logcat(String msg) {
        Log.d("HPRTPrinterHelper", msg);
    }

    /** Sends lines to the printer: 0 when sent, -1 when the port is closed. */
    private static int send(String... lines) {
        if (!opened) {
            return -1;
        }
        synchronized (received) {
            for (String line : lines) {
                received.append(line).append("\r\n");
            }
        }
        return 0;
    }

    /** ! offset hDpi vDpi height qty */
    public static int printAreaSize(String offset, String horizontal, String vertical, String height, String qty) throws Exception {
        return send("! " + offset + " " + horizontal + " " + vertical + " " + height + " " + qty);
    }

    /** n: 1 bold, 2 underline, 4 double width, 8 double height; isCenter centres within width dots. */
    public static int PrintTextCPCL(String command, int font, String x, String y, String data, int n, boolean isCenter, int width) throws Exception {
        StringBuilder cmd = new StringBuilder();
        if (isCenter) {
            cmd.append("CENTER ").append(width).append("\r\n");
        }
        if ((n & 1) != 0) {
            cmd.append("SETBOLD 1\r\n");
        }
        if ((n & 2) != 0) {
            cmd.append("UNDERLINE ON\r\n");
        }
        if ((n & 12) != 0) {
            cmd.append("SETMAG ").append((n & 4) != 0 ? 2 : 1).append(" ").append((n & 8) != 0 ? 2 : 1).append("\r\n");
        }
        cmd.append(command).append(" ").append(font).append(" 0 ").append(x).append(" ").append(y).append(" ").append(data);
        if ((n & 12) != 0) {
            cmd.append("\r\nSETMAG 0 0");
        }
        if ((n & 2) != 0) {
            cmd.append("\r\nUNDERLINE OFF");
        }
        if ((n & 1) != 0) {
            cmd.append("\r\nSETBOLD 0");
        }
        if (isCenter) {
            cmd.append("\r\nLEFT");
        }
        return send(cmd.toString());
    }

    /** BARCODE QR x y M m U u / MA,data / ENDQR */
    public static int PrintQR(String command, String x, String y, String m, String u, String data) throws Exception {
        return send(command + " QR " + x + " " + y + " M " + m + " U " + u, "MA," + data, "ENDQR");
    }

    /**
     * Text wrapped into lines of at most width dots (24-dot font: 12 dots per ASCII character, 24 for others;
     * doubled when isDouble), one line every 24 dots (48 when isDouble) from y. Returns the number of lines.
     */
    public static int AutLine(String x, String y, int width, int size, boolean isBold, boolean isDouble, String data) throws Exception {
        int scale = isDouble ? 2 : 1;
        int top = Integer.parseInt(y.trim());
        int lines = 0;
        StringBuilder line = new StringBuilder();
        int lineWidth = 0;
        for (int i = 0; i <= data.length(); i++) {
            int w = i < data.length() ? (data.charAt(i) < 0x80 ? 12 : 24) * scale : 0;
            if (i == data.length() || (lineWidth + w > width && line.length() > 0)) {
                int r = PrintTextCPCL(TEXT, 24, x, String.valueOf(top + lines * 24 * scale), line.toString(),
                        (isBold ? 1 : 0) | (isDouble ? 12 : 0), false, 0);
                if (r != 0) {
                    return r;
                }
                lines++;
                line.setLength(0);
                lineWidth = 0;
            }
            if (i < data.length()) {
                line.append(data.charAt(i));
                lineWidth += w;
            }
        }
        return lines;
    }

    /** Line-mode text, sent as it is. */
    public static int printText(String data) throws Exception {
        if (!opened) {
            return -1;
        }
        synchronized (received) {
            received.append(data);
        }
        return 0;
    }

    public static int Setlf(String lf) throws Exception {
        return send("SETLF " + lf);
    }

    /** EG widthBytes height x y hex: the bitmap, a dot black when its luminance is below 128. */
    public static int Expanded(String x, String y, Bitmap bitmap, int type) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthBytes = (width + 7) / 8;
        StringBuilder cmd = new StringBuilder("EG " + widthBytes + " " + height + " " + x + " " + y + " ");
        int[] row = new int[width];
        for (int j = 0; j < height; j++) {
            bitmap.getPixels(row, 0, width, 0, j, width, 1);
            for (int xb = 0; xb < widthBytes; xb++) {
                int b = 0;
                for (int bit = 0; bit < 8 && xb * 8 + bit < width; bit++) {
                    int c = row[xb * 8 + bit];
                    int lum = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                    if (Color.alpha(c) >= 128 && lum < 128) {
                        b |= 0x80 >> bit;
                    }
                }
                cmd.append(String.format("%02X", b));
            }
        }
        return send(cmd.toString());
    }

    /** [BARCODE-TEXT font size offset] / BARCODE type width ratio height x y data / [BARCODE-TEXT OFF] */
    public static int Barcode(String command, String type, String width, String ratio, String height, String x, String y,
                              boolean underText, String number, String size, String offset, String data) throws Exception {
        String barcode = command + " " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data;
        if (underText) {
            return send("BARCODE-TEXT " + number + " " + size + " " + offset, barcode, "BARCODE-TEXT OFF");
        }
        return send(barcode);
    }

    public static int Form() throws Exception {
        return send("FORM");
    }

    public static int Print() throws Exception {
        return send("PRINT");
    }
}

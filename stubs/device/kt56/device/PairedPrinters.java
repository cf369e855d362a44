/*
 * Stand-in for the printers around the device, as the order screens use them (labels, receipts):
 * Bluetooth printers paired with the phone, a Wi-Fi label printer on this machine's loopback, and the
 * Gprinter print service app (com.gprinter.service.GpPrintService) that the app binds at its start.
 * install(device) delivers that service to the app's binding, as the system does, and adds commands:
 *
 *   pair NAME MAC        a Bluetooth device paired with the phone ("pair HM-A300 00:11:22:33:44:55")
 *   wifiprinter PORT     a Wi-Fi label printer listening on 127.0.0.1:PORT (0 picks a free port);
 *                        prints "wifiprinter: 127.0.0.1:PORT"
 *   printed              prints what the printers received since the last "printed", a line each:
 *                        "printed HM: ..." (CPCL sent through the HPRT SDK), "printed wifi: ..." (TSPL)
 */
package kt56.device;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.gprinter.service.GpPrintService;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

public class PairedPrinters {

    private final Set<BluetoothDevice> paired = new LinkedHashSet<BluetoothDevice>();
    private final List<ServerSocket> wifiPrinters = new ArrayList<ServerSocket>();

    private PairedPrinters() {
    }

    public static PairedPrinters install(Device device) {
        final PairedPrinters p = new PairedPrinters();
        p.bindGprinterService();
        synchronized (HPRTPrinterHelper.received) {
            HPRTPrinterHelper.received.setLength(0);
        }
        device.addCommand("pair", new Device.Command() {
            @Override
            public void run(Device device, String args) {
                int sp = args.lastIndexOf(' ');
                p.pair(args.substring(0, sp).trim(), args.substring(sp + 1).trim());
            }
        });
        device.addCommand("wifiprinter", new Device.Command() {
            @Override
            public void run(Device device, String args) throws IOException {
                device.print("wifiprinter: 127.0.0.1:" + p.wifiPrinter(Integer.parseInt(args.trim())));
            }
        });
        device.addCommand("printed", new Device.Command() {
            @Override
            public void run(Device device, String args) throws IOException {
                for (String line : p.printed()) {
                    device.print(line);
                }
            }
        });
        return p;
    }

    /** The print service app answers the app's bind, now and on later binds. */
    private void bindGprinterService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.gprinter.aidl.GpPrintService").setPackage(app.getPackageName());
        GpPrintService service = Robolectric.buildService(GpPrintService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        ComponentName name = new ComponentName(app, GpPrintService.class);
        ShadowApplication shadow = shadowOf(app);
        shadow.setComponentNameAndServiceForBindServiceForIntent(intent, name, binder);
        // the app binds only this service
        for (ServiceConnection connection : shadow.getBoundServiceConnections()) {
            connection.onServiceConnected(name, binder);
        }
    }

    public void pair(String name, String mac) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(mac);
        shadowOf(device).setName(name);
        paired.add(device);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new LinkedHashSet<BluetoothDevice>(paired));
    }

    /** Listens on loopback; returns the port. */
    public int wifiPrinter(int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        server.setSoTimeout(200);
        wifiPrinters.add(server);
        return server.getLocalPort();
    }

    /** What the printers received since the last call, one line per printed line. */
    public List<String> printed() throws IOException {
        List<String> lines = new ArrayList<String>();
        String hm;
        synchronized (HPRTPrinterHelper.received) {
            hm = HPRTPrinterHelper.received.toString();
            HPRTPrinterHelper.received.setLength(0);
        }
        for (String line : hm.split("\r?\n")) {
            if (!line.isEmpty()) {
                lines.add("printed HM: " + line);
            }
        }
        for (ServerSocket server : wifiPrinters) {
            while (true) {
                Socket socket;
                try {
                    socket = server.accept();
                } catch (SocketTimeoutException e) {
                    break;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                InputStream in = socket.getInputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                socket.close();
                for (String line : new String(bytes.toByteArray(), Charset.forName("GBK")).split("\r?\n")) {
                    if (!line.isEmpty()) {
                        lines.add("printed wifi: " + line);
                    }
                }
            }
        }
        return lines;
    }
}

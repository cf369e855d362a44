/*
 * Stand-in for a network (TCP/9100) printer on loopback, as com.printer.RemotePrinter talks to it: it
 * answers the type query GS I 1 with its type code (0 thermal, 1 24-pin, 2 9-pin dot matrix) and keeps
 * every other byte it receives. It adds a script command:
 *
 *   netprinter TYPE FILE    switch on a printer of TYPE (thermal, dot24, dot9) on loopback, open it with
 *                           com.printer.RemotePrinter, send it the image FILE (a PNG, say from "shot")
 *                           encoded for TYPE, and print "netprinter TYPE ADDRESS: N bytes: HEX..." (the
 *                           first bytes the printer received)
 */
package kt56.device;

import com.printer.RemotePrinter;
import com.printer.VAR;

import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public final class TcpPrinter implements AutoCloseable {

    private final ServerSocket server;
    private final int type;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    static void install(Device device) {
        device.addCommand("netprinter", new Device.Command() {
            @Override
            public void run(Device d, String args) throws Exception {
                netPrinter(d, args);
            }
        });
    }

    private static void netPrinter(Device d, String args) throws Exception {
        String[] a = args.split("\\s+", 2);
        VAR.PrinterType type = null;
        for (VAR.PrinterType t : VAR.PrinterType.values()) {
            if (t.name().equalsIgnoreCase("PT_" + a[0])) {
                type = t;
            }
        }
        if (type == null || a.length < 2) {
            d.print("error: netprinter: usage: netprinter thermal|dot24|dot9 FILE");
            return;
        }
        try (TcpPrinter printer = new TcpPrinter(type.ordinal())) {
            RemotePrinter remote = new RemotePrinter(VAR.TransType.TRANS_WIFI, printer.address());
            if (!remote.open()) {
                d.print("error: netprinter: no connection to " + printer.address());
                return;
            }
            byte[] data = RemotePrinter.ConvertImage(type, new File(a[1]).getAbsolutePath());
            if (data != null) {
                remote.sendData(data);
            }
            remote.close();
            if (data == null) {
                d.print("error: netprinter: " + a[1] + " not encoded (error " + remote.getLastErrorCode() + ")");
                return;
            }
            byte[] got = printer.awaitReceived(data.length, 5000);
            d.print("netprinter " + a[0] + " " + printer.address() + ": " + Printers.head(got, 0));
        }
    }

    /** A printer of that type code, listening on a free loopback port. */
    public TcpPrinter(int type) throws IOException {
        this.type = type;
        server = new ServerSocket(0, 4, InetAddress.getLoopbackAddress());
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                serve();
            }
        }, "tcp-printer");
        t.setDaemon(true);
        t.start();
    }

    /** "127.0.0.1:PORT" */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    /** The bytes received so far (type queries left out). */
    public byte[] received() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    /** Waits up to ms until at least n bytes came in; returns what came. */
    public byte[] awaitReceived(int n, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        synchronized (received) {
            while (received.size() < n && System.currentTimeMillis() < end) {
                received.wait(50);
            }
            return received.toByteArray();
        }
    }

    private void serve() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                InputStream in = s.getInputStream();
                int a = -1;
                int b = -1;
                int c;
                while ((c = in.read()) >= 0) {
                    if (a == 0x1D && b == 0x49 && c == 0x01) {
                        s.getOutputStream().write(type);
                        s.getOutputStream().flush();
                        a = -1;
                        b = -1;
                        continue;
                    }
                    if (a >= 0) {
                        keep(a);
                    }
                    a = b;
                    b = c;
                }
                if (a >= 0) {
                    keep(a);
                }
                if (b >= 0) {
                    keep(b);
                }
                s.close();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void keep(int x) {
        synchronized (received) {
            received.write(x);
            received.notifyAll();
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}

/*
 * Stand-in for a network (TCP/9100) printer on loopback, as com.printer.RemotePrinter talks to it: it
 * answers the type query GS I 1 with its type code (0 thermal, 1 24-pin, 2 9-pin dot matrix) and keeps
 * every other byte it receives.
 */
package kt56.device;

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

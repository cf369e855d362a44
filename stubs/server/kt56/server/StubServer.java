// Stand-in for the kt56 backend (the freight/logistics web service behind m.freight.example,
// m.logistics.example and m.example): a small HTTP/1.1 server on 127.0.0.1 that the app reaches
// through the JVM proxy settings (http.proxyHost/Port, and https.proxyHost/Port for the https
// calls: CONNECT, then TLS with a self-signed certificate, see trustStore()). It routes by path only
// and answers from in-memory state seeded from a JSON file (see Api and Store).
package kt56.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLSocket;

public class StubServer {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    public static final String SEED_PROPERTY = "kt56.server.seed";

    private final ServerSocket serverSocket;
    private final ExecutorService pool;
    private final AtomicInteger busy = new AtomicInteger();
    private final Set<Socket> sockets = Collections.synchronizedSet(new HashSet<Socket>());
    private final Api api;
    private Tls tls;
    private volatile boolean stopped;

    private StubServer(Api api) throws IOException {
        this.api = api;
        serverSocket = new ServerSocket();
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "kt56-server");
                t.setDaemon(true);
                return t;
            }
        });
    }

    /**
     * Loads the seed (null: the kt56.server.seed property, else stubs/server/seed.json, relative to
     * the working directory), binds 127.0.0.1 on a free port and starts serving.
     */
    public static StubServer start(String seedPath) throws IOException {
        if (seedPath == null) {
            seedPath = System.getProperty(SEED_PROPERTY, DEFAULT_SEED);
        }
        final StubServer server = new StubServer(new Api(Store.load(seedPath)));
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                server.acceptLoop();
            }
        }, "kt56-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** Requests read but not yet fully answered. */
    public int busy() {
        return busy.get();
    }

    /**
     * Path of a JKS trust store (password "changeit") holding the certificate this server shows
     * after CONNECT; made on first use. Set javax.net.ssl.trustStore to it before the first https call.
     */
    public synchronized String trustStore() throws IOException {
        return tls().trustStore.getAbsolutePath();
    }

    /** The last 4-digit code the app asked to send (by SMS) to this phone, or null. */
    public String lastAuthCode(String phone) {
        return api.lastAuthCode(phone);
    }

    public void stop() {
        stopped = true;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        synchronized (sockets) {
            for (Socket s : sockets) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            sockets.clear();
        }
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? args[0] : null);
        System.out.println(server.port());
        Thread.currentThread().join();
    }

    private synchronized Tls tls() throws IOException {
        if (tls == null) {
            tls = Tls.make();
        }
        return tls;
    }

    private void acceptLoop() {
        while (!stopped) {
            final Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                if (stopped) {
                    return;
                }
                continue;
            }
            sockets.add(socket);
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        serve(socket);
                    } catch (IOException ignored) {
                    } finally {
                        sockets.remove(socket);
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            });
        }
    }

    /** One connection: requests one after another (keep-alive); CONNECT switches it to TLS. */
    private void serve(Socket socket) throws IOException {
        socket.setSoTimeout(60000);
        InputStream in = new BufferedInputStream(socket.getInputStream());
        OutputStream out = new BufferedOutputStream(socket.getOutputStream());
        String scheme = "http";
        while (true) {
            String requestLine;
            try {
                requestLine = readLine(in);
            } catch (SocketException e) {
                return;
            } catch (java.net.SocketTimeoutException e) {
                return;
            }
            if (requestLine == null) {
                return;
            }
            if (requestLine.isEmpty()) {
                continue;
            }
            busy.incrementAndGet();
            try {
                String[] parts = requestLine.split(" ");
                if (parts.length < 3) {
                    return;
                }
                Request request = new Request();
                request.method = parts[0].toUpperCase();
                request.scheme = scheme;
                String version = parts[2];
                String line;
                while ((line = readLine(in)) != null && !line.isEmpty()) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        request.headers.put(line.substring(0, colon).trim().toLowerCase(),
                                line.substring(colon + 1).trim());
                    }
                }
                if ("CONNECT".equals(request.method)) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    // the client waits for the 200 before its ClientHello, so nothing of it is buffered yet
                    SSLSocket ssl = (SSLSocket) tls().context.getSocketFactory()
                            .createSocket(socket, "127.0.0.1", socket.getPort(), true);
                    ssl.setUseClientMode(false);
                    ssl.startHandshake();
                    in = new BufferedInputStream(ssl.getInputStream());
                    out = new BufferedOutputStream(ssl.getOutputStream());
                    scheme = "https";
                    continue;
                }
                String target = parts[1];
                String host = request.headers.get("host");
                if (target.startsWith("http://") || target.startsWith("https://")) {
                    URI uri = URI.create(target);
                    request.scheme = uri.getScheme();
                    host = uri.getRawAuthority();
                    request.path = uri.getRawPath();
                    request.query = uri.getRawQuery();
                } else {
                    int q = target.indexOf('?');
                    request.path = q < 0 ? target : target.substring(0, q);
                    request.query = q < 0 ? null : target.substring(q + 1);
                }
                request.host = host == null ? "127.0.0.1:" + port() : host;
                request.self = "http://127.0.0.1:" + port();
                request.path = Request.decode(request.path == null || request.path.isEmpty() ? "/" : request.path);
                if ("100-continue".equalsIgnoreCase(request.headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                request.body = readBody(in, request);
                request.parseParams();

                Reply reply;
                try {
                    reply = api.handle(request);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = Reply.json(Api.fail("服务器内部错误"));
                }
                boolean close = "close".equalsIgnoreCase(request.headers.get("connection"))
                        || ("HTTP/1.0".equals(version)
                        && !"keep-alive".equalsIgnoreCase(request.headers.get("connection")));
                StringBuilder head = new StringBuilder();
                head.append("HTTP/1.1 ").append(reply.status).append(reply.status == 200 ? " OK" : " Not Found").append("\r\n");
                head.append("Content-Type: ").append(reply.contentType).append("\r\n");
                head.append("Content-Length: ").append(reply.body.length).append("\r\n");
                head.append("Connection: ").append(close ? "close" : "keep-alive").append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
                if (!"HEAD".equals(request.method)) {
                    out.write(reply.body);
                }
                out.flush();
                if (close) {
                    return;
                }
            } finally {
                busy.decrementAndGet();
            }
        }
    }

    private static byte[] readBody(InputStream in, Request request) throws IOException {
        String length = request.headers.get("content-length");
        if (length != null) {
            int n = Integer.parseInt(length.trim());
            byte[] body = new byte[n];
            int off = 0;
            while (off < n) {
                int r = in.read(body, off, n - off);
                if (r < 0) {
                    throw new IOException("body cut short");
                }
                off += r;
            }
            return body;
        }
        if ("chunked".equalsIgnoreCase(request.headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            while (true) {
                String sizeLine = readLine(in);
                if (sizeLine == null) {
                    throw new IOException("chunk cut short");
                }
                int semi = sizeLine.indexOf(';');
                int size = Integer.parseInt((semi < 0 ? sizeLine : sizeLine.substring(0, semi)).trim(), 16);
                if (size == 0) {
                    String trailer;
                    while ((trailer = readLine(in)) != null && !trailer.isEmpty()) {
                        // trailers ignored
                    }
                    return body.toByteArray();
                }
                for (int i = 0; i < size; i++) {
                    int b = in.read();
                    if (b < 0) {
                        throw new IOException("chunk cut short");
                    }
                    body.write(b);
                }
                readLine(in);
            }
        }
        return new byte[0];
    }

    /** A CRLF (or LF) ended line in ISO-8859-1, without the ending; null at end of stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            if (b == '\n') {
                byte[] bytes = line.toByteArray();
                int n = bytes.length;
                if (n > 0 && bytes[n - 1] == '\r') {
                    n--;
                }
                return new String(bytes, 0, n, StandardCharsets.ISO_8859_1);
            }
            line.write(b);
        }
        return line.size() == 0 ? null : line.toString("ISO-8859-1");
    }
}

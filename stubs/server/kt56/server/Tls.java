// Part of the kt56 backend stand-in (see StubServer): the certificate for the https calls. A
// self-signed RSA key for the app's three host names is made with the JDK's keytool, and its
// certificate is written to a JKS trust store that the run points javax.net.ssl.trustStore at.
package kt56.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Tls {

    static final String PASSWORD = "changeit";
    private static final String HOSTS = "dns:m.logistics.example,dns:m.freight.example,dns:m.example,dns:localhost,ip:127.0.0.1";

    final File trustStore;
    final SSLContext context;

    private Tls(File trustStore, SSLContext context) {
        this.trustStore = trustStore;
        this.context = context;
    }

    static Tls make() throws IOException {
        File dir = Files.createTempDirectory("kt56-tls").toFile();
        File keyFile = new File(dir, "server.p12");
        File trustFile = new File(dir, "trust.jks");
        dir.deleteOnExit();
        keyFile.deleteOnExit();
        trustFile.deleteOnExit();
        String keytool = new File(new File(System.getProperty("java.home"), "bin"), "keytool").getPath();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "kt56", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=m.logistics.example",
                "-ext", "SAN=" + HOSTS, "-keystore", keyFile.getPath(), "-storetype", "PKCS12",
                "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        try {
            while (p.getInputStream().read() >= 0) {
                // drain keytool's output
            }
            if (p.waitFor() != 0 || !keyFile.exists()) {
                throw new IOException("keytool failed");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            InputStream in = new FileInputStream(keyFile);
            try {
                keys.load(in, PASSWORD.toCharArray());
            } finally {
                in.close();
            }
            KeyStore trust = KeyStore.getInstance("JKS");
            trust.load(null, null);
            trust.setCertificateEntry("kt56", keys.getCertificate("kt56"));
            OutputStream out = new FileOutputStream(trustFile);
            try {
                trust.store(out, PASSWORD.toCharArray());
            } finally {
                out.close();
            }
            // the first installed TLS provider: SunJSSE, or Conscrypt when a host (Robolectric)
            // has put it first, since SunJSSE then fails to start
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            SSLContext context = SSLContext.getInstance("TLS");
            kmf.init(keys, PASSWORD.toCharArray());
            context.init(kmf.getKeyManagers(), null, null);
            return new Tls(trustFile, context);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}

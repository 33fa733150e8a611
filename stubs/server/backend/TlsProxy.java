/*
 * Part of the backend stand-in (see BackendServer): the HTTPS side of its proxy. Libraries that keep
 * their own hosts and go over HTTPS (AMap's search SDK does on Android 9 and later) ask the proxy to
 * CONNECT; this answers, ends the TLS with a certificate for those hosts made here at start (keytool,
 * self-signed, trusted by this JVM through javax.net.ssl.trustStore, as a phone trusts a certificate
 * its owner installed), and hands the requests to the stand-in's plain HTTP port.
 */
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

final class TlsProxy {

    /** The hosts the certificate names. */
    private static final String HOSTS = "dns:*.amap.com,dns:amap.com";
    private static final char[] PASSWORD = "backend".toCharArray();

    private TlsProxy() {
    }

    /** Starts the CONNECT proxy in front of the stand-in's plain port; returns the proxy's port. */
    static int start(int plainPort) throws IOException {
        File store = File.createTempFile("backend-tls", ".p12");
        store.delete();
        store.deleteOnExit();
        keytool("-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=amap.com", "-ext", "SAN=" + HOSTS, "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));

        ServerSocket proxy = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    Thread tunnel = new Thread(() -> tunnel(client, store, plainPort), "backend-connect");
                    tunnel.setDaemon(true);
                    tunnel.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-proxy");
        accept.setDaemon(true);
        accept.start();
        return proxy.getLocalPort();
    }

    private static void keytool(String... args) throws IOException {
        String[] command = new String[args.length + 1];
        command[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        System.arraycopy(args, 0, command, 1, args.length);
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new String(BackendServer.readAll(process.getInputStream()), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException("keytool: " + out);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static SSLContext context(File store) throws IOException {
        try (InputStream in = new FileInputStream(store)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** Reads the CONNECT request, answers it, ends the TLS, then copies the requests and answers between the client and the plain port. */
    private static void tunnel(Socket client, File store, int plainPort) {
        try (Socket server = new Socket("127.0.0.1", plainPort); Socket plain = client) {
            String head = readHead(plain.getInputStream());
            OutputStream out = plain.getOutputStream();
            if (!head.startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            // Made here, with the TLS provider the client's side uses by now (Robolectric installs its own).
            SSLSocket c = (SSLSocket) context(store).getSocketFactory().createSocket(plain, null, plain.getPort(), false);
            c.setUseClientMode(false);
            InputStream in = c.getInputStream();
            Thread up = new Thread(() -> copy(in, server));
            up.start();
            copy(server.getInputStream(), c);
            up.join();
        } catch (IOException | InterruptedException e) {
            // the client or the server closed the tunnel
        }
    }

    private static String readHead(InputStream in) throws IOException {
        StringBuilder head = new StringBuilder();
        int b;
        while ((b = in.read()) >= 0) {
            head.append((char) b);
            if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) {
                break;
            }
        }
        return head.toString();
    }

    private static void copy(InputStream from, Socket to) {
        try {
            byte[] buffer = new byte[8192];
            int n;
            OutputStream out = to.getOutputStream();
            while ((n = from.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException | RuntimeException e) {
            // closed
        }
    }
}

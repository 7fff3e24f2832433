package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// A local HTTP proxy: /http/HOST/PATH and /https/HOST/PATH fetch that URL.
public final class MeuNetModule {
    public final ExecutorService executor = Executors.newCachedThreadPool();
    // Hop-by-hop headers, and those the proxy's own connections set: dropped both ways.
    public final Set<String> skippedHeaders = Set.of("connection", "keep-alive", "proxy-authenticate", "proxy-authorization", "proxy-connection", "te", "trailer", "transfer-encoding", "upgrade", "host", "accept-encoding");
    public final String clientKind;
    public final String clientVariant;
    public int port;

    public MeuNetModule(String clientKind, String clientVariant) {
        this.clientKind = clientKind;
        this.clientVariant = clientVariant;
    }

    // Listens on the loopback address at a free port and returns it.
    public int start() throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        port = server.getLocalPort();
        executor.execute(new TaskRunner(server, 3, this));
        return port;
    }

    public ClientConfig createClient(String kind, String variant) {
        return new ClientConfig(new Client());
    }

    public String toProxyUrl(HttpUrl url) {
        String query = url.uri.getRawQuery();
        return "http://127.0.0.1:" + port + "/" + url.uri.getScheme().toLowerCase(Locale.ROOT) + "/" + url.uri.getRawAuthority() + url.encodedPath() + (query == null ? "" : "?" + query);
    }

    // A line without its line break, or null at the end of the stream.
    public static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != '\n') {
            if (b < 0) {
                if (line.size() == 0) return null;
                break;
            }
            line.write(b);
        }
        String text = line.toString(Charsets.DEFAULT);
        return text.endsWith("\r") ? text.substring(0, text.length() - 1) : text;
    }

    public static void writeError(OutputStream out, int code, String message) throws IOException {
        out.write(("HTTP/1.1 " + code + " " + message + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(Charsets.DEFAULT));
        out.flush();
    }
}

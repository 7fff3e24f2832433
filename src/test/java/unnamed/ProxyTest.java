/*
 * End-to-end tests of MeuNetModule: a JDK HttpServer on a free loopback port plays the upstream,
 * and fetch writes raw HTTP/1.1 to the proxy. Upstream serves PLAYLIST for .m3u8 paths, a 302 to
 * /page?q=1 for /moved, and otherwise hello plus the X-In request header, with X-Out and
 * Keep-Alive on every reply.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyTest {
    /**
     * One absolute URI in a tag, one absolute line and one relative line: the three cases Escaper
     * treats apart.
     */
    private static final String PLAYLIST = "#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"https://cdn.test/key?k=1\"\nhttp://cdn.test/a.ts\nb.ts\n";
    private final MeuNetModule module = new MeuNetModule("kind", "variant");
    private HttpServer upstream;
    private String base;

    @Before
    public void start() throws IOException {
        upstream = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        upstream.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = (path.endsWith(".m3u8") ? PLAYLIST : "hello " + exchange.getRequestHeaders().getFirst("X-In")).getBytes(UTF_8);
            exchange.getResponseHeaders().add("X-Out", "yes");
            exchange.getResponseHeaders().add("Keep-Alive", "timeout=5");
            if (path.equals("/moved")) exchange.getResponseHeaders().add("Location", "/page?q=1");
            // A length of -1 tells the JDK server there is no body, so a HEAD reply ends after its
            // headers.
            exchange.sendResponseHeaders(path.equals("/moved") ? 302 : 200, exchange.getRequestMethod().equals("HEAD") ? -1 : body.length);
            exchange.getResponseBody().write(exchange.getRequestMethod().equals("HEAD") ? new byte[0] : body);
            exchange.close();
        });
        upstream.start();
        base = "/http/127.0.0.1:" + upstream.getAddress().getPort();
        module.start();
    }

    @After
    public void stop() {
        upstream.stop(0);
    }

    private String fetch(String method, String target) throws IOException {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), module.port)) {
            socket.getOutputStream().write((method + " " + target + " HTTP/1.1\r\nHost: here\r\nX-In: sent\r\nConnection: keep-alive\r\n\r\n").getBytes(UTF_8));
            // readAllBytes returns only when the proxy closes the socket, so each reply must end
            // the connection.
            return new String(socket.getInputStream().readAllBytes(), UTF_8);
        }
    }

    @Test
    public void getPassesStatusHeadersAndBody() throws IOException {
        String response = fetch("GET", base + "/page");
        assertTrue(response, response.startsWith("HTTP/1.1 200 OK\r\n"));
        // X-out, not X-Out: the JDK server stores the name with only its first letter capitalized,
        // and the proxy must pass it on unchanged.
        assertTrue(response, response.contains("\r\nX-out: yes\r\n"));
        assertFalse(response, response.toLowerCase().contains("keep-alive"));
        // 10 is the length of hello sent, which shows X-In reached upstream; Connection: close
        // comes last before the body.
        assertTrue(response, response.endsWith("\r\nContent-Length: 10\r\nConnection: close\r\n\r\nhello sent"));
        response = fetch("HEAD", base + "/page");
        assertTrue(response, response.endsWith("\r\nConnection: close\r\n\r\n"));
    }

    @Test
    public void playlistLinksGoThroughTheProxy() throws IOException {
        String proxy = "http://127.0.0.1:" + module.port;
        // Absolute links become proxy links with their scheme as the first path segment; b.ts
        // stays relative.
        String body = "#EXTM3U\n#EXT-X-KEY:METHOD=AES-128,URI=\"" + proxy + "/https/cdn.test/key?k=1\"\n" + proxy + "/http/cdn.test/a.ts\nb.ts\n";
        String response = fetch("GET", base + "/list.m3u8");
        assertTrue(response, response.endsWith("\r\nContent-Length: " + body.length() + "\r\nConnection: close\r\n\r\n" + body));
    }

    @Test
    public void redirectIsNotFollowedAndItsLocationIsProxied() throws IOException {
        String response = fetch("GET", base + "/moved");
        assertTrue(response, response.startsWith("HTTP/1.1 302 "));
        // The relative Location /page?q=1 must come back resolved against the upstream and
        // proxied.
        assertTrue(response, response.contains("\r\nLocation: http://127.0.0.1:" + module.port + base + "/page?q=1\r\n"));
    }

    @Test
    public void badRequestsAndUnreachableUpstream() throws IOException {
        // A path outside /http/ and /https/ and a POST each get 400; after the upstream stops, a
        // well-formed GET gets 502.
        assertTrue(fetch("GET", "/other/x").startsWith("HTTP/1.1 400 "));
        assertTrue(fetch("POST", base + "/page").startsWith("HTTP/1.1 400 "));
        upstream.stop(0);
        assertTrue(fetch("GET", base + "/page").startsWith("HTTP/1.1 502 "));
    }
}

/*
 * Starts the proxy, turns the url property into a proxy path and sends one raw HTTP/1.1 GET,
 * printing all bytes until the proxy closes the socket.
 */
package unnamed;

import java.net.InetAddress;
import java.net.Socket;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The example: mvn -q test -Dtest=ProxyExample -Durl=URL fetches URL through the proxy and prints the response.
@RunWith(RobolectricTestRunner.class)
public class ProxyExample {
    @Test
    public void fetchThroughTheProxy() throws Exception {
        String url = System.getProperty("url");
        // Without -Durl it prints usage and passes, so an ordinary test run makes no network
        // request.
        if (url == null) {
            System.out.println("Usage: mvn -q test -Dtest=ProxyExample -Durl=URL");
            return;
        }
        MeuNetModule module = new MeuNetModule("example", "default");
        module.start();
        String target = URI.create(module.toProxyUrl(new HttpUrl(URI.create(url)))).toURL().getFile();
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), module.port)) {
            socket.getOutputStream().write(("GET " + target + " HTTP/1.1\r\nHost: localhost\r\n\r\n").getBytes(Charsets.DEFAULT));
            System.out.println(new String(socket.getInputStream().readAllBytes(), Charsets.DEFAULT));
        }
    }
}

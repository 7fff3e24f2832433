/*
 * Status, message and headers of one upstream reply plus its unread body; closing the Response
 * closes the body stream, so it suits try-with-resources.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class Response implements Closeable {
    public final RequestBody request;
    public final int code;
    public final String message;
    public final Headers headers;
    public final ResponseBody body;

    public Response(RequestBody request, int code, String message, Headers headers, ResponseBody body) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
    }

    public boolean isSuccessful() {
        // Only 2xx counts; a 302 such as ProxyTest's redirect gives false.
        return code >= 200 && code < 300;
    }

    @Override
    public void close() throws IOException {
        body.close();
    }
}

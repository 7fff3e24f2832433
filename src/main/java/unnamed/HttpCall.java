/*
 * Sends one request through HttpURLConnection and returns a Response holding the status, headers
 * and unread body stream; the caller closes it to free the stream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import kotlin.Pair;

public final class HttpCall {
    public final ClientConfig config;
    public final RequestBody request;

    public HttpCall(ClientConfig config, RequestBody request, boolean forWebSocket) {
        this.config = config;
        this.request = request;
    }

    public Response execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) request.url.uri.toURL().openConnection();
        connection.setInstanceFollowRedirects(config.client.followRedirects);
        connection.setRequestMethod(request.method);
        for (Pair<String, String> header : request.headers) connection.addRequestProperty(header.getFirst(), header.getSecond());
        // getResponseCode sends the request; an unreachable host surfaces here as an IOException.
        int code = connection.getResponseCode();
        Headers headers = new Headers();
        // Field 0 is the status line, with no name.
        for (int i = 0; connection.getHeaderField(i) != null; i++) {
            if (connection.getHeaderFieldKey(i) != null) headers.add(new Pair<String, String>(connection.getHeaderFieldKey(i), connection.getHeaderField(i)));
        }
        // For 400 and up the body is on the error stream, since getInputStream throws for those
        // codes.
        InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        // getErrorStream gives null when there is no body, so an empty stream keeps ResponseBody
        // from holding null.
        if (stream == null) stream = InputStream.nullInputStream();
        String message = connection.getResponseMessage();
        // getContentLengthLong gives -1 for an unknown length, passed on as is.
        return new Response(request, code, message == null ? "" : message, headers, new ResponseBody(stream, connection.getContentLengthLong()));
    }
}

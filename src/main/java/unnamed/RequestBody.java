/*
 * URL, method and headers in final fields, built by WrappedBuilder and sent by HttpCall.execute.
 */
package unnamed;

// The request to send upstream.
public final class RequestBody {
    public final HttpUrl url;
    public final String method;
    public final Headers headers;

    public RequestBody(HttpUrl url, String method, Headers headers) {
        this.url = url;
        this.method = method;
        this.headers = headers;
    }
}

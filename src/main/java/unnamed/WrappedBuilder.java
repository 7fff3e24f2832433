/*
 * Collects a URL, a method (GET unless set) and headers; build wraps them in a RequestBody.
 */
package unnamed;

import java.net.URI;

import kotlin.Pair;

public final class WrappedBuilder {
    private final Headers headers = new Headers();
    private HttpUrl url;
    private String method = "GET";

    public WrappedBuilder(int kind) {}

    public void url(String url) {
        // URI.create throws IllegalArgumentException on a malformed URL.
        this.url = new HttpUrl(URI.create(url));
    }

    public void addHeader(String name, String value) {
        headers.add(new Pair<String, String>(name, value));
    }

    public void method(String method, Object body) {
        this.method = method;
    }

    /**
     * Every RequestBody built here shares the same Headers list, and url is null until url is
     * called.
     */
    public RequestBody build() {
        return new RequestBody(url, method, headers);
    }
}

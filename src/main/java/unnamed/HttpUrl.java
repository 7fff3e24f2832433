package unnamed;

import java.net.URI;

public final class HttpUrl {
    public final URI uri;

    public HttpUrl(URI uri) {
        this.uri = uri;
    }

    public String encodedPath() {
        return uri.getRawPath();
    }

    // The link resolved against this URL, or null where it is no http(s) URL.
    public HttpUrl resolve(String link) {
        try {
            URI resolved = uri.resolve(link);
            return "http".equalsIgnoreCase(resolved.getScheme()) || "https".equalsIgnoreCase(resolved.getScheme()) ? new HttpUrl(resolved) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

/*
 * Wraps one InputStream that can be read once, raw through byteStream or whole through string;
 * after either drains it, the other sees no more bytes.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class ResponseBody implements Closeable {
    private final InputStream stream;
    private final long contentLength;

    public ResponseBody(InputStream stream, long contentLength) {
        this.stream = stream;
        this.contentLength = contentLength;
    }

    // The length in bytes, -1 where it is unknown.
    public long contentLength() {
        return contentLength;
    }

    public InputStream byteStream() {
        return stream;
    }

    public String string() throws IOException {
        // Decodes as UTF-8 whatever charset the reply declares.
        return new String(stream.readAllBytes(), Charsets.DEFAULT);
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}

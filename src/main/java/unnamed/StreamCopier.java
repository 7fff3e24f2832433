/*
 * Copies until read returns -1, leaving both streams open and out unflushed; bufferSize must be
 * positive.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopier {
    public static void copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
        byte[] buffer = new byte[bufferSize];
        for (int n; (n = in.read(buffer)) >= 0; ) out.write(buffer, 0, n);
    }
}

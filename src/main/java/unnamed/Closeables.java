package unnamed;

import java.io.Closeable;

public final class Closeables {
    // Closes; a failure to close is added to the cause.
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable failure) {
            cause.addSuppressed(failure);
        }
    }
}

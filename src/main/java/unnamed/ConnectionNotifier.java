/*
 * Holds one Callback, fixed at construction, that takes a ConnectionEvent.
 */
package unnamed;

public final class ConnectionNotifier {
    public interface Callback {
        void onConnectionEvent(ConnectionEvent event);
    }

    public final Callback callback;

    public ConnectionNotifier(Callback callback) {
        this.callback = callback;
    }
}

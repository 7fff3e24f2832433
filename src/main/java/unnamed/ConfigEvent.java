/*
 * Wraps one Listener2 so it can travel through an EventQueue as an event.
 */
package unnamed;

public final class ConfigEvent {
    public final Listener2 listener;

    public ConfigEvent(Listener2 listener) {
        this.listener = listener;
    }
}

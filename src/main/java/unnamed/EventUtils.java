/*
 * Hands one PlayerUpdate to each listener in list order on the calling thread; a listener that
 * throws ends the loop.
 */
package unnamed;

import java.util.List;
import java.util.function.Consumer;

public final class EventUtils {
    public static void deliver(List<Consumer<PlayerUpdate>> listeners, PlayerUpdate update) {
        for (Consumer<PlayerUpdate> listener : listeners) listener.accept(update);
    }
}

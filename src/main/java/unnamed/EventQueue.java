/*
 * send calls each listener in order on the calling thread; an exception from one skips the rest
 * and reaches the caller.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

public class EventQueue {
    public final List<BiConsumer<Integer, Object>> listeners = new CopyOnWriteArrayList<BiConsumer<Integer, Object>>();

    public void send(int id, Object event) {
        for (BiConsumer<Integer, Object> listener : listeners) listener.accept(id, event);
    }
}

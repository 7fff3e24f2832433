/*
 * Other classes read and write these public fields directly; the queue and list objects are final,
 * so each Config keeps the same ones for life.
 */
package unnamed;

import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

// The player: its surface, its listeners and its event queues.
public final class Config {
    public final FillLayer eventCollector = new FillLayer();
    public final EventQueue eventQueue = new EventQueue();
    /**
     * Copy-on-write: a loop over it runs on a snapshot, so adding or removing a listener during
     * delivery does not disturb that loop.
     */
    public final List<Consumer<PlayerUpdate>> listenerState = new CopyOnWriteArrayList<Consumer<PlayerUpdate>>();
    public Listener2 currentListener;
    public Surface videoSurface;

    /**
     * Only stores the reference; the previous surface is neither released nor checked here.
     */
    public void setVideoSurface(Surface surface) {
        videoSurface = surface;
    }
}

/*
 * Runs TaskRunner jobs against real player objects under Robolectric and checks each effect: a
 * bitmap shown, a surface swapped, an update fanned out, a listener set and announced, a counters
 * event and a wake lock release. JUnit makes a new instance per test, so config, session and sent
 * start fresh.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.os.PowerManager;
import android.view.Surface;

import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private final Config config = new Config();
    private final SessionHolder session = new SessionHolder(new PlayerHolder(config));
    private final List<Object> sent = new ArrayList<>();

    @Test
    public void bitmapIsShown() {
        PlayerView view = new PlayerView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Kind 8 on a PlayerView must show this very bitmap, not a copy.
        new TaskRunner(view, 8, bitmap).run();
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void newSurfaceReachesEveryPlayerAndTheOldIsReleased() {
        SurfaceHolder holder = new SurfaceHolder();
        Config other = new Config();
        holder.listeners.add(new PlayerHolder(config));
        holder.listeners.add(new PlayerHolder(other));
        AtomicBoolean released = new AtomicBoolean();
        // The subclass flags a call to release, which the test checks once this texture is
        // replaced.
        SurfaceTexture first = new SurfaceTexture(1) {
            @Override
            public void release() {
                released.set(true);
            }
        };
        new TaskRunner(holder, 14, first).run();
        // Kept so the test can check afterwards that the first Surface was invalidated.
        Surface firstSurface = holder.surface;
        // A second texture must reach both players as one new Surface and release both the old
        // texture and the old Surface.
        new TaskRunner(holder, 14, new SurfaceTexture(2)).run();
        assertSame(holder.surface, config.videoSurface);
        assertSame(holder.surface, other.videoSurface);
        assertTrue(released.get());
        assertFalse(firstSurface.isValid());
        assertTrue(holder.surface.isValid());
    }

    @Test
    public void everyListenerGetsTheUpdate() {
        // The same method reference added twice counts as two listeners, so the one update must
        // arrive twice.
        config.listenerState.add(sent::add);
        config.listenerState.add(sent::add);
        PlayerUpdate update = new PlayerUpdate();
        new TaskRunner(session, 18, update).run();
        assertEquals(List.of(update, update), sent);
    }

    @Test
    public void listenerIsSetAndAnnounced() {
        // Id 25 events add their listener and any other id adds null, so a stray event breaks the
        // one-element check.
        config.eventQueue.listeners.add((id, event) -> sent.add(id == 25 ? ((ConfigEvent) event).listener : null));
        Listener2 listener = new Listener2() {};
        new TaskRunner(session, 19, listener).run();
        assertSame(listener, config.currentListener);
        assertEquals(List.of(listener), sent);
    }

    @Test
    public void countersEventCarriesTheCurrentItem() {
        ConstructRegister item = new ConstructRegister();
        config.eventCollector.registerQueue.current = item;
        // Only id 1020 events are kept as they are; the first must be a CallbackTask whose token
        // points at the current item and whose payload is the counters object.
        config.eventCollector.listeners.add((id, event) -> sent.add(id == 1020 ? event : null));
        LockHolder counters = new LockHolder();
        new TaskRunner(session, 20, counters).run();
        CallbackTask task = (CallbackTask) sent.get(0);
        assertSame(item, task.token.register);
        assertSame(counters, task.payload);
    }

    @Test
    public void wakeLockIsReleasedOnlyWhenFlagged() throws InterruptedException {
        PowerManager power = (PowerManager) RuntimeEnvironment.getApplication().getSystemService(Context.POWER_SERVICE);
        WakeLockManager manager = new WakeLockManager();
        manager.wakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "test");
        manager.wakeLock.acquire();
        // A false flag must leave the lock held.
        new TaskRunner(new WakeHolder(manager), 21, new AtomicBoolean(false)).run();
        assertTrue(manager.wakeLock.isHeld());
        new TaskRunner(new WakeHolder(manager), 21, new AtomicBoolean(true)).run();
        // Polls up to 100 times at 20 ms, about two seconds, for the release to show before
        // asserting.
        for (int i = 0; i < 100 && manager.wakeLock.isHeld(); i++) Thread.sleep(20);
        assertFalse(manager.wakeLock.isHeld());
    }
}

/*
 * Robolectric tests that build a TaskRunner from a target, an integer selector and an argument,
 * call run(), and then check the effect on a future, the log, a loader, a window flag, a promise
 * or a FutureTask. The stubs used here do their work on the calling thread, so each assertion can
 * follow run() directly without waiting. Log output is read back through Robolectric's ShadowLog.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.facebook.react.common.futures.SimpleSettableFuture;
import com.facebook.react.runtime.ReactHostImpl;

import io.github.expo.modules.v2.react.ReactJSScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReactJobsTest {
    @Test
    public void messageQueueSettlesTheFuture() throws Exception {
        SimpleSettableFuture<Object> future = new SimpleSettableFuture<>();
        new TaskRunner(future, 2, (Callable<Object>) () -> "value").run();
        assertEquals("value", future.get());
        IllegalStateException failure = new IllegalStateException();
        SimpleSettableFuture<Object> failed = new SimpleSettableFuture<>();
        new TaskRunner(failed, 2, (Callable<Object>) () -> { throw failure; }).run();
        // assertThrows returns the thrown exception, so assertSame proves that the exact instance
        // comes back from get() unwrapped.
        assertSame(failure, assertThrows(IllegalStateException.class, failed::get));
    }

    @Test
    public void hostGetsTheFailure() {
        Result failed = new Result();
        IllegalStateException failure = new IllegalStateException();
        // One Result carries a failure and the other is never completed. The first is expected
        // under the ReactHost tag, and the second as an error under Logger.
        failed.complete(null, failure);
        new TaskRunner(new ReactHostImpl(), 10, failed).run();
        new TaskRunner(new ReactHostImpl(), 10, new Result()).run();
        assertSame(failure, ShadowLog.getLogsForTag("ReactHost").get(0).throwable);
        ShadowLog.LogItem missing = ShadowLog.getLogsForTag("Logger").get(0);
        assertEquals(Log.ERROR, missing.type);
        // This is the default message of Kotlin's requireNotNull and checkNotNull.
        assertEquals("Required value was null.", missing.msg);
    }

    @Test
    public void oldContextCreationReportsUnsupported() {
        AtomicReference<Exception> handled = new AtomicReference<>();
        ReactContextLoader loader = new ReactContextLoader(new ExceptionHandlerHolder(handled::set));
        // A non-null pendingContext is planted first so the test can prove the run clears it.
        loader.pendingContext = new Object();
        AtomicBoolean created = new AtomicBoolean();
        // getAndSet records that the context factory was invoked at all, even though the creation
        // path ends in UnsupportedOperationException.
        new TaskRunner(loader, 11, new ContextArgs(() -> created.getAndSet(true))).run();
        assertTrue(created.get());
        assertTrue(handled.get() instanceof UnsupportedOperationException);
        // After the unsupported path, the loader must be left idle with no pending context.
        assertFalse(loader.creating);
        assertNull(loader.pendingContext);
    }

    @Test
    public void schedulerRunsTheWork() {
        AtomicBoolean ran = new AtomicBoolean();
        // The scheduler stub runs the Runnable at once, so ran is already true when run() returns.
        new TaskRunner((Runnable) () -> ran.set(true), 12, new ReactJSScheduler()).run();
        assertTrue(ran.get());
    }

    @Test
    public void statusBarStyleSetsTheLightFlag() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // "dark-content" must set the light-status-bar bit and "light-content" must clear it.
        // Masking keeps other visibility bits out of the checks.
        new TaskRunner(activity, 15, "dark-content").run();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        new TaskRunner(activity, 15, "light-content").run();
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void resultReachesThePromise() {
        Result done = new Result();
        done.complete("now", null);
        Promise promise = new Promise();
        // The Result is completed before run(), so the promise is resolved immediately.
        new TaskRunner((Callable<Result>) () -> done, 16, promise).run();
        assertEquals("now", promise.value);

        Result later = new Result();
        promise = new Promise();
        new TaskRunner((Callable<Result>) () -> later, 16, promise).run();
        // A Result that is still pending leaves the promise unsettled until complete() is called
        // later.
        assertNull(promise.failure);
        IllegalStateException failure = new IllegalStateException();
        later.complete(null, failure);
        assertSame(failure, promise.failure);

        promise = new Promise();
        // A CancellationException from the callable must mark the promise cancelled, while any
        // other exception rejects it instead.
        new TaskRunner((Callable<Result>) () -> { throw new CancellationException(); }, 16, promise).run();
        assertTrue(promise.cancelled);

        promise = new Promise();
        new TaskRunner((Callable<Result>) () -> { throw failure; }, 16, promise).run();
        assertSame(failure, promise.failure);
        assertFalse(promise.cancelled);
    }

    @Test
    public void futureIsCancelledOnlyForACancelFlag() {
        TaskHolder holder = new TaskHolder();
        FutureTask<Object> kept = new FutureTask<>(() -> null);
        // A plain Object as state must leave the task running; only a CancelFlag instance cancels
        // it.
        holder.state = new Object();
        new TaskRunner(holder, 17, kept).run();
        assertFalse(kept.isCancelled());
        FutureTask<Object> cancelled = new FutureTask<>(() -> null);
        holder.state = new CancelFlag();
        new TaskRunner(holder, 17, cancelled).run();
        assertTrue(cancelled.isCancelled());
    }
}

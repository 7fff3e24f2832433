/*
 * Checks that TaskRunner hands each payload, unchanged, to five kinds of callback target.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Typeface;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackJobsTest {
    @Test
    public void eachCallbackGetsThePayload() {
        AtomicReference<Object> got = new AtomicReference<>();
        // Each row is a target, a kind number and a payload; every target's callback is got::set,
        // so whichever method runs stores what it was given.
        Object[][] jobs = {
            {new ConnectionNotifier(got::set), 0, new ConnectionEvent()},
            {(RequestConsumer) got::set, 1, new Request()},
            {(Listener) got::set, 5, new SettingsEvent()},
            {(Player) got::set, 9, new Frame()},
            {(FontTarget) got::set, 13, Typeface.DEFAULT},
        };
        for (Object[] job : jobs) {
            new TaskRunner(job[0], (Integer) job[1], job[2]).run();
            // Every payload is a distinct object, so a value left in got by an earlier row cannot
            // make a later row pass.
            assertSame(job[2], got.get());
        }
    }
}

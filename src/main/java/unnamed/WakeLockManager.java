/*
 * Holds an Android wake lock in a public field, null until set.
 */
package unnamed;

import android.os.PowerManager;

public final class WakeLockManager {
    public PowerManager.WakeLock wakeLock;
}

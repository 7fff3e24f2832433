/*
 * Points at one WakeLockManager, given at construction.
 */
package unnamed;

public final class WakeHolder {
    public final WakeLockManager manager;

    public WakeHolder(WakeLockManager manager) {
        this.manager = manager;
    }
}

/*
 * An empty class; PlayerJobsTest passes an instance as the counters payload.
 */
package unnamed;

public final class LockHolder {}

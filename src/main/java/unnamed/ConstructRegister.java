/*
 * An empty class; PlayerJobsTest compares instances by identity with assertSame.
 */
package unnamed;

public final class ConstructRegister {}

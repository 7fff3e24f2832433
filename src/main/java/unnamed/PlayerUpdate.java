/*
 * An empty update object that EventUtils.deliver hands to each listener.
 */
package unnamed;

public final class PlayerUpdate {}

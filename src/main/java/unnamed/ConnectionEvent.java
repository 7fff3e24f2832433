/*
 * An empty event type; CallbackJobsTest passes one to a ConnectionNotifier callback.
 */
package unnamed;

public final class ConnectionEvent {}

/*
 * An empty event type that Listener.onSettingsEvent takes.
 */
package unnamed;

public final class SettingsEvent {}

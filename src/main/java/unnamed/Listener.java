/*
 * A callback that takes a SettingsEvent; CallbackJobsTest implements it with a method reference.
 */
package unnamed;

public interface Listener {
    void onSettingsEvent(SettingsEvent event);
}

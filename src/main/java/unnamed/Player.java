/*
 * A callback that takes one Frame; CallbackJobsTest implements it with a method reference.
 */
package unnamed;

public interface Player {
    void onFrame(Frame frame);
}

/*
 * A callback that takes one Request; CallbackJobsTest casts got::set to it.
 */
package unnamed;

public interface RequestConsumer {
    void accept(Request request);
}

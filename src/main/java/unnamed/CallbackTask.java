/*
 * Carries a send token, a payload and an int kind in final fields; FillLayer.send hands the whole
 * task to listeners as the event.
 */
package unnamed;

public final class CallbackTask {
    public final SendToken token;
    public final Object payload;
    public final int kind;

    public CallbackTask(SendToken token, Object payload, int kind) {
        this.token = token;
        this.payload = payload;
        this.kind = kind;
    }
}

/*
 * Holds one Handler, set at construction, that is given an Exception to deal with.
 */
package unnamed;

public final class ExceptionHandlerHolder {
    public interface Handler {
        void handleException(Exception exception);
    }

    public final Handler handler;

    public ExceptionHandlerHolder(Handler handler) {
        this.handler = handler;
    }
}

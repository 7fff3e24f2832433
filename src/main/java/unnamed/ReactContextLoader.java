/*
 * Holds a lock object, two flags, a pending context and the exception handler, all as public
 * fields.
 */
package unnamed;

public final class ReactContextLoader {
    public final Object lock = new Object();
    public boolean blocked;
    public boolean creating;
    public Object pendingContext;
    public final ExceptionHandlerHolder exceptionHandler;

    public ReactContextLoader(ExceptionHandlerHolder exceptionHandler) {
        this.exceptionHandler = exceptionHandler;
    }
}

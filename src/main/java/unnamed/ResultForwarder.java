/*
 * Passes a finished Result to its Promise: a non-null exception fails it, otherwise the value,
 * even null, succeeds it.
 */
package unnamed;

public final class ResultForwarder {
    public final Promise promise;

    public ResultForwarder(Promise promise, int kind) {
        this.promise = promise;
    }

    public void onComplete(Result result) {
        Exception exception = result.getException();
        if (exception != null) promise.fail(exception);
        else promise.succeed(result.value);
    }
}

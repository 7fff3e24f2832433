/*
 * Records a value, a failure or a cancel flag in public fields; the calls do not exclude each
 * other, so fail then succeed leaves both set.
 */
package unnamed;

public final class Promise {
    public Object value;
    public Exception failure;
    public boolean cancelled;

    public void succeed(Object value) {
        this.value = value;
    }

    public void fail(Exception failure) {
        this.failure = failure;
    }

    public void cancel() {
        cancelled = true;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

// A task's result: complete once, then handed to each forwarder that waited on it.
public final class Result {
    public final Object lock = new Object();
    public boolean complete;
    public final List<ResultForwarder> listeners = new ArrayList<ResultForwarder>();
    public Object value;
    private Exception exception;

    public Exception getException() {
        return exception;
    }

    public void complete(Object value, Exception exception) {
        synchronized (lock) {
            this.value = value;
            this.exception = exception;
            complete = true;
        }
        for (ResultForwarder forwarder : listeners) forwarder.onComplete(this);
    }
}

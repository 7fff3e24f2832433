// Stand-in for React Native's SimpleSettableFuture: set once, get() waits and rethrows a failure.
package com.facebook.react.common.futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public final class SimpleSettableFuture<T> {
    private final CompletableFuture<T> future = new CompletableFuture<T>();

    public void set(T value) {
        // A second set or setException is silently ignored here, unlike React Native's class,
        // which throws when a result was already set.
        future.complete(value);
    }

    public void setException(Exception exception) {
        future.completeExceptionally(exception);
    }

    public T get() throws Exception {
        try {
            return future.get();
        } catch (ExecutionException e) {
            // React Native's get() wraps a stored failure in ExecutionException; this stub
            // rethrows the cause itself.
            throw (Exception) e.getCause();
        }
    }
}

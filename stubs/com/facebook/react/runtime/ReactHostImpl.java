// Stand-in for React Native's ReactHostImpl: logs a task's failure.
package com.facebook.react.runtime;

import android.util.Log;

public class ReactHostImpl {
    public void g(Exception exception) {
        Log.e("ReactHost", "Task failed", exception);
    }
}

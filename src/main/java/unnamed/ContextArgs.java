/*
 * Holds the React Native JavaScriptExecutorFactory given at construction in a final field.
 */
package unnamed;

import com.facebook.react.bridge.JavaScriptExecutorFactory;

public final class ContextArgs {
    public final JavaScriptExecutorFactory executorFactory;

    public ContextArgs(JavaScriptExecutorFactory executorFactory) {
        this.executorFactory = executorFactory;
    }
}

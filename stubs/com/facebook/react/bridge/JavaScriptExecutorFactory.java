// Stand-in for React Native's JavaScriptExecutorFactory: only what TaskRunner calls.
package com.facebook.react.bridge;

public interface JavaScriptExecutorFactory {
    Object create() throws Exception;
}

// Stand-in for React Native's ReactMarkerConstants: only the markers TaskRunner logs.
package com.facebook.react.bridge;

public enum ReactMarkerConstants {
    REACT_CONTEXT_THREAD_END,
    VM_INIT
}

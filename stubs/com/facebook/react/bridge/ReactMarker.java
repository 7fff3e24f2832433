// Stand-in for React Native's ReactMarker: logs each marker.
package com.facebook.react.bridge;

import android.util.Log;

public final class ReactMarker {
    public static void logMarker(ReactMarkerConstants marker) {
        Log.d("ReactMarker", marker.name());
    }
}

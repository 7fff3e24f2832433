// Stand-in for React Native's StatusBarModule: sets the status bar style of an activity.
package com.facebook.react.modules.statusbar;

import android.app.Activity;
import android.view.View;

public final class StatusBarModule {
    // "dark-content" asks for dark icons on a light bar; other styles clear that.
    public static void a(Activity activity, String style) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if ("dark-content".equals(style)) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        else flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
    }
}

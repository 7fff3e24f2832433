// Stand-in for Expo's ReactJSScheduler: runs the work at once.
package io.github.expo.modules.v2.react;

public final class ReactJSScheduler {
    public static void a(Runnable runnable, ReactJSScheduler scheduler) {
        runnable.run();
    }
}

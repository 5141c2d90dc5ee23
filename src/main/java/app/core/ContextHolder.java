/*
 * Keeps one Android Context in a public static field that setContext overwrites, while the
 * lifecycle-named methods do nothing.
 */
package app.core;

import android.content.Context;

public final class ContextHolder {
    public static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    // The following methods are intentionally empty.

    public static void start() {
    }

    public static void close() {
    }

    public static void reset() {
    }

    public static void stop() {
    }
}

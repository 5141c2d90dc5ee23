/*
 * Keeps one process-wide Context in a lazily created singleton that is built with double-checked
 * locking.
 */
package app.core;

import android.content.Context;

public class AppContextHolder {
    /**
     * Volatile so that the double-checked read sees a fully built instance.
     */
    public static volatile AppContextHolder instance;
    public Context context;
    public static boolean initialized;

    public AppContextHolder(Context context) {
        this.context = context;
    }

    /**
     * Only the first call's context is stored, and contexts passed on later calls are ignored.
     */
    public static AppContextHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (AppContextHolder.class) {
                if (instance == null) {
                    instance = new AppContextHolder(context);
                }
            }
        }
        return instance;
    }

    public static String getTag() {
        return "";
    }

    public static boolean enabled;
}

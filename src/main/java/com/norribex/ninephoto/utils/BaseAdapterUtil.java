package com.norribex.ninephoto.utils;

import android.app.Application;

/**
 * Helpers shared by the nine-photo views.
 */
public class BaseAdapterUtil {

    private static Application app;

    private BaseAdapterUtil() {
    }

    /**
     * The running Application, read once from ActivityThread.currentApplication().
     */
    public static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return app;
    }
}

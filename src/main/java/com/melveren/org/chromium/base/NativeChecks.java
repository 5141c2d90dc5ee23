package com.melveren.org.chromium.base;

/**
 * Switch for the checks the JNI glue runs before it calls into the native library; the Natives
 * classes turn it off when they hand out a real (non-mock) implementation.
 */
public final class NativeChecks {
    private static volatile boolean sEnabled = true;

    private NativeChecks() {
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }
}

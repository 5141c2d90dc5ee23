package com.melveren.org.chromium.net;

/**
 * The JNI entry points of the network library's native code, and whether its Natives classes
 * may hand out mocks instead (mocksEnabled) or must (mockRequired).
 */
public final class NativeMockConfig {
    public static boolean mocksEnabled;
    public static boolean mockRequired;

    private NativeMockConfig() {
    }

    public static native void reportAuthResult(long context, HttpNegotiateAuthenticator receiver, int result, String message);

    public static native void setStationEnabled(long context, TTBaseStation receiver, boolean enabled);

    public static native void reportStationEvent(long context, TTBaseStation receiver, String event, int count);
}

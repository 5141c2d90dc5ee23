package com.norribex.healthble;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.norribex.healthble";
    public static final String BUILD_TYPE = "release";
}

/*
 * Holds eight fixed integer constants, each named after its own value, in a final class with no
 * instance members.
 */
package com.norribex.cemhealth.ui.device;

public final class DeviceResourceIds {
    public static final int deviceId398 = 398;

    public static final int deviceId395 = 395;

    public static final int deviceId399 = 399;

    public static final int deviceId400 = 400;

    public static final int deviceId393 = 393;

    public static final int deviceId378 = 378;

    public static final int deviceId626 = 626;

    public static final int deviceId365 = 365;
}

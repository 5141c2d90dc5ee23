/*
 * Shared registry of route path strings for device screens, each under "/device/". Callers refer
 * to these constants rather than spelling the paths out.
 */
package app.config4;

import org.jetbrains.annotations.NotNull;

public final class RoutePaths {
    /**
     * Eagerly built single instance, so code can reach the holder as an object as well as through
     * its static fields.
     */
    public final static @NotNull RoutePaths INSTANCE = new RoutePaths();
    public static final @NotNull String MULTI_TYPE_FRAGMENT  = "/device/device_multi_type_fragment";
    public static final @NotNull String MANUAL_ADD_FRAGMENT  = "/device/manual_add_fragment";
    public static final @NotNull String DISTRIBUTION_FRAGMENT  = "/device/device_distribution_fragment";
    public static final @NotNull String ADD_ACTIVITY      = "/device/add_activity";
    public static final @NotNull String ADD_EXPLAIN_FRAGMENT  = "/device/add_explain_fragment";
    public static final @NotNull String CONNECT_FRAGMENT  = "/device/device_connect_fragment";
    public static final @NotNull String SCAN_FRAGMENT      = "/device/device_scan_fragment";
}

/*
 * Mutable settings holder with default values, plus two static builders of string keys from
 * StringConfig values.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class LocationConfig {
    public String appKey;
    public Map<String, String> params = new HashMap<>();
    public byte[] secret;
    public boolean enabled = true;
    public int timeoutMillis = 10000;

    public static String buildCacheKey() {
        // The status code is cast to int before it is joined to the prefix, so a status of 3
        // yields lc_3.
        return "lc_" + (int) StringConfig.getStatusCode();
    }

    public static String buildPairKey() {
        return StringConfig.getConfigValue9() + "*" + StringConfig.getConfigValue4();
    }
}

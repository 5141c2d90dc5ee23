/*
 * Process-wide mutable defaults held in static fields; tag and serverUrl start null.
 */
package app.core;

public final class Settings2 {
    public static String tag;
    public static String serverUrl;
    public static boolean enabled = true;
    public static int maxAgeMs = 120000;
    public static int batchSize = 100;
    public static int pollIntervalMs = 1000;
    public static long delayMs = 500L;
    public static int timeoutMs = 60000;
}

/*
 * Two process-wide switches: debugMode, false by default, and loggingEnabled, true by default.
 */
package app.core;

public final class BuildFlags {
    public static boolean debugMode;
    public static boolean loggingEnabled = true;
}

/*
 * Compile-time constants for the release build of the camera library, with debugging switched off.
 */
package app.camera;

public final class CameraBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.velvonex.cameralibrary";
    public static final String BUILD_TYPE = "release";
}

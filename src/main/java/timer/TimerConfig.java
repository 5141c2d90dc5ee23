/*
 * Fixed build constants; as static finals initialized with constants, their values are copied by
 * the compiler into any code that reads them.
 */
package timer;

public final class TimerConfig {
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.example.mytimer";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
}

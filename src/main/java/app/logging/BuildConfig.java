package app.logging;

/**
 * @Description 编译配置
 */
public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String TOOLS_CLASS_NAME = "com.example.app";

}

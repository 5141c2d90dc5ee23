/*
 * Holds compile-time build constants: a disabled debug flag, the application identifier and the
 * build type.
 */
package app.onekey;

public final class AuthBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "aliyun.cem.com.aliyunphone";
  public static final String BUILD_TYPE = "release";
}

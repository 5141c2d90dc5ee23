/*
 * Compile-time constants for a release build of a charting library package: debug disabled, build
 * type, empty flavor, and version identifiers.
 */
package app.chart;

public final class ChartBuildInfo {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE = "com.github.mikephil.charting";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "3.1.0";
}

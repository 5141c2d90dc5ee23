/*
 * Holds fixed constants for a release build: debugging off, an empty flavor, and version code 1.
 */
package app.pdf.build;

public final class BuildInfo {

  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.shockwave.pdfium";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.9.0";
}

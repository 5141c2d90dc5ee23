package barcode.scan;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_ID = "com.example.qrlibrary";
  public static final String BUILD_TYPE = "release";
}

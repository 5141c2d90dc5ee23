package id.zelory.compressor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String if__4 = "id.zelory.compressor";
  public static final String BUILD_TYPE = "release";
}

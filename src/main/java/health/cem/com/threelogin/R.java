package health.cem.com.threelogin;

/** R of the third-party login module: the values are pinned by res/values/public.xml. */
public final class R {
  private R() {}
  public static final class string {
    public static final int weChatUrl = 0x7f1203a9;
    public static final int getUserInfoFailed = 0x7f1203f0;
  }
}

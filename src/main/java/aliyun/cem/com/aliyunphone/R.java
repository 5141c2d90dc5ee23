package aliyun.cem.com.aliyunphone;

/** R of the one-key login page module: the values are pinned by res/values/public.xml. */
public final class R {
  private R() {}
  public static final class color {
    public static final int appPrivacyBaseColor = 0x7f0603b1;
    public static final int appPrivacyColor = 0x7f0603b2;
    public static final int phoneNumberColor = 0x7f0603b3;
    public static final int sloganColor = 0x7f0603b4;
  }
  public static final class drawable {
    public static final int btn_login_back = 0x7f0800cb;
    public static final int checkbox_normal = 0x7f0800d1;
    public static final int checkbox_pressed = 0x7f0800d2;
  }
  public static final class integer {
    public static final int loginBtnTextSize = 0x7f0a000e;
    public static final int NumberMarginTop = 0x7f0a004e;
    public static final int SloganMarginTop = 0x7f0a004f;
    public static final int loginBtnMarginLeftOrRight = 0x7f0a0050;
    public static final int loginBtnMarginTop = 0x7f0a0051;
    public static final int logoHeight = 0x7f0a0052;
    public static final int logoMarginTop = 0x7f0a0053;
    public static final int logoWidth = 0x7f0a0054;
    public static final int phoneNumberSize = 0x7f0a0055;
    public static final int switchBtnMarginTop = 0x7f0a0056;
  }
  public static final class mipmap {
    public static final int logo = 0x7f0f00cf;
  }
  public static final class string {
    public static final int appPrivacyOneLink = 0x7f12005c;
    public static final int appPrivacyTwoLink = 0x7f12005e;
    public static final int my_phone_login = 0x7f12024a;
    public static final int PrivacyPrefix = 0x7f1203aa;
    public static final int PrivacySuffix = 0x7f1203ab;
    public static final int appPrivacyOne = 0x7f1203ac;
    public static final int appPrivacyTwo = 0x7f1203ad;
    public static final int my_phone_bind = 0x7f1203ae;
    public static final int switch_msg = 0x7f1203af;
  }
}

package com.norribex.login;

public final class R {
  private R() {
  }

  public static final class array {
    public static final int CountryCodes = 2130903040;

    private array() {
    }
  }

  public static final class color {
    public static final int bg_not_enable_color = 2131099698;

    public static final int black = 2131099718;

    public static final int bt_bg_color = 2131099735;

    public static final int bt_text_color = 2131099738;

    public static final int edit_line_color = 2131099834;

    public static final int purple_200 = 2131100536;

    public static final int purple_500 = 2131100537;

    public static final int purple_700 = 2131100538;

    public static final int teal_200 = 2131100561;

    public static final int teal_700 = 2131100562;

    public static final int text_app_color = 2131100566;

    public static final int white = 2131100592;

    private color() {
    }
  }

  public static final class drawable {
    public static final int bt_bg_selector = 2131230915;

    public static final int btn_gray_back = 2131230921;

    public static final int checkbox_normal = 2131230929;

    public static final int checkbox_pressed = 2131230930;

    public static final int checkbox_style = 2131230931;

    public static final int code_again_back = 2131230932;

    public static final int edit_line_bg = 2131230964;

    public static final int eyes_close = 2131230965;

    public static final int eyes_open = 2131230966;

    public static final int eyes_style = 2131230967;

    public static final int ic_launcher_background = 2131230991;

    public static final int ic_launcher_foreground = 2131230992;

    private drawable() {
    }
  }

  public static class id {
    public static final int btn_back = 2131296409;

    public static final int btn_email = 2131296411;

    public static final int btn_getCode = 2131296412;

    public static final int btn_login = 2131296413;

    public static final int btn_ok = 2131296415;

    public static final int btn_phone = 2131296416;

    public static final int btn_register = 2131296419;

    public static final int checkAgreementView = 2131296440;

    public static final int checkbox = 2131296441;

    public static final int checkbox_eyes = 2131296442;

    public static final int codeLayout = 2131296529;

    public static final int countryLayout = 2131296545;

    public static final int countryRecycler = 2131296546;

    public static final int edit_account = 2131296599;

    public static final int edit_code = 2131296601;

    public static final int edit_country = 2131296604;

    public static final int edit_email = 2131296605;

    public static final int edit_newPassword = 2131296606;

    public static final int edit_oldPassword = 2131296607;

    public static final int edit_password = 2131296608;

    public static final int edit_passwordAgain = 2131296609;

    public static final int edit_phone = 2131296610;

    public static final int edit_pw = 2131296611;

    public static final int fragment_layout = 2131296659;

    public static final int guideline1 = 2131296675;

    public static final int guideline2 = 2131296676;

    public static final int guideline3 = 2131296677;

    public static final int guideline65 = 2131296678;

    public static final int iv_code = 2131296733;

    public static final int iv_logo = 2131296773;

    public static final int iv_qq = 2131296786;

    public static final int iv_wechat = 2131296809;

    public static final int ll_other_login_text = 2131296847;

    public static final int netErrorView = 2131296937;

    public static final int otherLoginView = 2131296964;

    public static final int passwordLayout = 2131296973;

    public static final int psw_login = 2131297005;

    public static final int topView = 2131297160;

    public static final int tv_account = 2131297173;

    public static final int tv_country = 2131297254;

    public static final int tv_country_code = 2131297255;

    public static final int tv_first = 2131297283;

    public static final int tv_forget_pw = 2131297286;

    public static final int tv_getCode = 2131297291;

    public static final int tv_info = 2131297312;

    public static final int tv_pass = 2131297375;

    public static final int tv_phone_login = 2131297379;

    public static final int tv_privacy = 2131297382;

    public static final int tv_pw_login = 2131297386;

    public static final int tv_sms = 2131297418;

    public static final int tv_switch = 2131297436;

    public static final int tv_top = 2131297461;

    public static final int webView = 2131297504;

    id() {
    }
  }

  public static final class integer {
    public static final int loginBtnTextSize = 2131361806;

    private integer() {
    }
  }

  public static final class layout {
    public static final int activity_china_login = 2131492899;

    public static final int activity_forget_login = 2131492909;

    public static final int activity_login_lunch = 2131492914;

    public static final int activity_login_web = 2131492915;

    public static final int activity_onekeylogin = 2131492918;

    public static final int activity_password = 2131492919;

    public static final int activity_register = 2131492923;

    public static final int activity_select_country = 2131492925;

    public static final int activity_update_phone = 2131492930;

    public static final int activity_verfiy_code = 2131492934;

    public static final int fragment_login_phone_layout = 2131492979;

    public static final int fragment_login_pw_china_layout = 2131492980;

    public static final int fragment_login_pw_forget_layout = 2131492981;

    public static final int fragment_register_email = 2131492985;

    public static final int fragment_register_phone = 2131492986;

    public static final int fragment_select_register = 2131492987;

    public static final int item_country = 2131492992;

    public static final int net_error_layout = 2131493118;

    public static final int other_login_layout = 2131493135;

    public static final int select_country_layout = 2131493141;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int ic_brand_logo = 2131689514;

    public static final int ic_launcher = 2131689576;

    public static final int ic_launcher_round = 2131689578;

    public static final int icon_wifi = 2131689671;

    public static final int img = 2131689672;

    public static final int logo_login = 2131689675;

    public static final int qq = 2131689676;

    public static final int wechat = 2131689677;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int accountCodeHint = 2131886125;

    public static final int agreement = 2131886149;

    public static final int agreementText = 2131886152;

    public static final int app_name = 2131886176;

    public static final int appPrivacyOneLink = 2131886172;

    public static final int appPrivacyTwoLink = 2131886174;

    public static final int bindPhone = 2131886205;

    public static final int bindPhoneHint = 2131886206;

    public static final int btn_again = 2131886258;

    public static final int btn_cancel = 2131886259;

    public static final int btn_ok = 2131886260;

    public static final int cancel = 2131886273;

    public static final int checkAgreement = 2131886287;

    public static final int code_login = 2131886299;

    public static final int confirmPassword = 2131886321;

    public static final int continueText = 2131886327;

    public static final int email = 2131886407;

    public static final int emailAddress = 2131886408;

    public static final int emailEmpty = 2131886409;

    public static final int emailRegister = 2131886410;

    public static final int emailValid = 2131886412;

    public static final int email_err = 2131886413;

    public static final int finishText = 2131886442;

    public static final int forgetPassword = 2131886444;

    public static final int forgetPwHint = 2131886445;

    public static final int forget_pw = 2131886446;

    public static final int getSmsCode = 2131886450;

    public static final int get_sms_code = 2131886452;

    public static final int inputCode = 2131886486;

    public static final int inputEmpty = 2131886488;

    public static final int inputNewPassword = 2131886489;

    public static final int inputNewPasswordAgain = 2131886490;

    public static final int inputOldPassword = 2131886491;

    public static final int inputPhoneOrEmail = 2131886492;

    public static final int inputPwAgain = 2131886493;

    public static final int inputVerCode = 2131886494;

    public static final int inputVerifyCode = 2131886495;

    public static final int input_new_phone = 2131886496;

    public static final int input_phone = 2131886497;

    public static final int input_pw = 2131886498;

    public static final int input_sms_code = 2131886499;

    public static final int login = 2131886515;

    public static final int loginSMS = 2131886518;

    public static final int my_phone_login = 2131886666;

    public static final int netDisconnect = 2131886673;

    public static final int network_err = 2131886674;

    public static final int newPassWord = 2131886675;

    public static final int notification_error_ssl_cert_invalid = 2131886697;

    public static final int oldEqNew = 2131886699;

    public static final int oldPassWord = 2131886700;

    public static final int oldPasswordError = 2131886701;

    public static final int oneKeyLoginFailed = 2131886703;

    public static final int other_login = 2131886712;

    public static final int other_phone_login = 2131886713;

    public static final int pageDetail = 2131886715;

    public static final int password = 2131886716;

    public static final int passwordEmpty = 2131886717;

    public static final int passwordError = 2131886718;

    public static final int passwordHint = 2131886719;

    public static final int passwordHint2 = 2131886720;

    public static final int passwordMessage = 2131886721;

    public static final int passwordValid = 2131886722;

    public static final int phone = 2131886750;

    public static final int phoneAddress = 2131886751;

    public static final int phoneEmpty = 2131886752;

    public static final int phoneNumber = 2131886753;

    public static final int phoneOrEmail = 2131886754;

    public static final int phoneRegister = 2131886755;

    public static final int phone_empty = 2131886756;

    public static final int phone_err = 2131886757;

    public static final int phone_login = 2131886758;

    public static final int pleaseSelectCountry = 2131886761;

    public static final int privacy = 2131886792;

    public static final int psw_login = 2131886793;

    public static final int register = 2131886837;

    public static final int registerMessage = 2131886838;

    public static final int selectCountry = 2131886871;

    public static final int selectCountryMessage = 2131886872;

    public static final int setNewPw = 2131886886;

    public static final int sms_code_again = 2131886896;

    public static final int sure = 2131886927;

    public static final int updateEmail = 2131886973;

    public static final int updatePassword = 2131886974;

    public static final int updatePhone = 2131886975;

    public static final int updatePhoneHint = 2131886976;

    public static final int verifyCode = 2131886991;

    public static final int verifyPWError = 2131886993;

    public static final int verifyPhone = 2131886994;

    public static final int withdrawText = 2131887009;

    private string() {
    }
  }

  public static final class style {
    public static final int LoginButton = 2131951910;

    public static final int MyEditText_Line = 2131951931;

    public static final int Theme_SmartPower = 2131952262;

    public static final int circleImageStyle = 2131952773;

    public static final int roundedImageStyle = 2131952780;

    private style() {
    }
  }
}

/*
 * Holds the page route strings used for navigation, one constant per screen. Each route has two
 * segments after a leading slash: a group (device, login, user, app or core) and a page name.
 * These are compile-time constants, so javac copies them into every class that reads them.
 */
package app.constants;

import org.jetbrains.annotations.NotNull;

/**
 * Arouter 页面跳转地址
 */

public final class ArouterPaths {

    /**
     * Every route is static, so this shared object and the class name give the same values.
     */
    @NotNull
    public final static ArouterPaths instance = new ArouterPaths();

    @NotNull
    public final static String deviceConnectFragment = "/device/device_connect_fragment";
    @NotNull
    public final static String deviceDistributionFragment = "/device/device_distribution_fragment";
    @NotNull
    public final static String deviceScanFragment = "/device/device_scan_fragment";
    @NotNull
    public final static String addDeviceActivity = "/device/add_activity";

    @NotNull
    public final static String loginActivity = "/login/login_activity";
    @NotNull
    public final static String registerActivity = "/login/register_activity";
    @NotNull
    public final static String webActivity = "/login/web_activity";
    @NotNull
    public final static String registerPhoneFragment = "/login/register_phone_fragment";
    @NotNull
    public final static String registerEmailFragment = "/login/register_email_fragment";
    @NotNull
    public final static String selectCountryActivity = "/login/select_country_activity";
    /**
     * The only route with an upper-case letter, in verifyCode_activity; copy it exactly, since a
     * route that differs only in case is a different string.
     */
    @NotNull
    public final static String verifyCodeActivity = "/login/verifyCode_activity";
    @NotNull
    public final static String pwFragment = "/login/pw_fragment";
    @NotNull
    public final static String codeFragment = "/login/code_fragment";
    @NotNull
    public final static String passwordActivity = "/login/password_activity";
    @NotNull
    public final static String selectTypeFragment = "/login/select_type_fragment";
    @NotNull
    public final static String updateAccountActivity = "/login/update_account_activity";


    @NotNull
    public final static String mineFragment = "/user/mine_fragment";
    @NotNull
    public final static String aboutActivity = "/user/about_activity";
    @NotNull
    public final static String logoutActivity = "/user/logout_activity";
    @NotNull
    public final static String userInfoActivity = "/user/user_info_activity";
    @NotNull
    public final static String userSetActivity = "/user/user_set_activity";
    @NotNull
    public final static String feedbackActivity = "/user/feedback_activity";

    @NotNull
    public final static String mainActivity = "/app/main_activity";
    /**
     * Its page segment, health_history, lacks the _activity suffix the other activity routes
     * carry.
     */
    @NotNull
    public final static String healthHistoryActivity = "/app/health_history";
    /**
     * The only route in the /core/ group.
     */
    @NotNull
    public final static String commonWebActivity = "/core/common_web_activity";
}

/*
 * Holds the navigation path strings for activities and fragments as compile-time constants, so
 * callers can refer to a screen by name rather than by a literal. Every value has the form
 * /group/name, and the first segment is one of app, login, core, device or user.
 */
package com.norribex.core.config

/**
 * Because these are const val, each value is inlined wherever it is used, so changing one means
 * rebuilding every module that reads it.
 */
object ARouterPath {

    const val MainActivityPath = "/app/main_activity"

    const val LoginActivityPath = "/login/login_activity"

    const val RegisterActivityPath = "/login/register_activity"

    const val LoginPasswordActivityPath = "/login/password_activity"

    const val VerifyCodeActivityPath = "/login/verifyCode_activity"

    /**
     * 登录更新账号资料页面
     */
    const val LoginUpdateAccountActivityPath = "/login/update_account_activity"

    /**
     * 国家区域选择页面
     */
    const val SelectCountryActivityPath = "/login/select_country_activity"

    /**
     * The next three entries point at fragments, not activities, though they share the login group
     * with the activities above.
     */
    const val SelectRegisterTypeFragmentPath = "/login/select_type_fragment"

    const val RegisterEmailFragmentPath = "/login/register_email_fragment"

    const val RegisterPhoneFragmentPath = "/login/register_phone_fragment"

    /**
     * 短信验证登录/注册Fragment
     */
    const val LoginCodeFragmentPath = "/login/code_fragment"

    /**
     * 密码登录/注册Fragment
     */
    const val LoginPwFragmentPath = "/login/pw_fragment"



    /**
     * 通用Web页面Activity路径
     */
    const val COMMON_WEB_ACTIVITY_PATH = "/core/common_web_activity"

    /**
     * 登录_使用帮助
     */
    const val LoginWebActivityPath = "/login/web_activity"

    /**
     * 添加设备
     */
    const val ADD_DEVICE_ACTIVITY_PATH = "/device/add_activity"

    /**
     * 我的Fragment
     */
    const val MINE_FRAGMENT_PATH = "/user/mine_fragment"

    /**
     * 用户设置界面
     */
    const val USER_SET_ACTIVITY_PATH = "/user/user_set_activity"

    /**
     * 登出页面
     */
    const val LOGOUT_ACTIVITY_PATH = "/user/logout_activity"

    /**
     * 反馈与投诉页面
     */
    const val FEED_BACK_ACTIVITY_PATH = "/user/feedback_activity"

    /**
     * 关于我们页面
     */
    const val ABOUT_ACTIVITY_PATH = "/user/about_activity"

}

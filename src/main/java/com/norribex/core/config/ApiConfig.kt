/*
 * Collects the relative request paths of the server API as string constants, one per endpoint.
 * They cover verification codes, the various login flows, account binding, token refresh, device
 * management, feedback and offline data records. Every path starts with /v1/ and then a resource
 * area of users, devices or data, and the account binding and unbinding paths sit under
 * /v1/users/my/account/.
 */
package com.norribex.core.config

/**
 * A path here holds no host or scheme, only the part after the server root. As const val strings
 * the paths are inlined at each use, so an edited path only reaches code compiled after the
 * change.
 */
object ApiConfig {

    /**
     获取手机区号
     */
    const val GET_COUNTRY_CODE = "/v1/users/default/country_code"
    /**
     获取手机验证码接口
     */
    const val GET_SMS_CODE = "/v1/users/sms/verifycode"
    /**
     获取邮箱验证码接口
     */
    const val GET_EMAIL_CODE = "/v1/users/email/verifycode"
    /**
     注册邮箱接口
     */
    const val REGISTER_EMAIL = "/v1/users/email/register"
    /**
     手机验证码登陆接口
     */
    const val LOGIN_VERIFY_CODE = "/v1/users/verifycode/login"
    /**
     * 三方登录请求url
     */
    const val LOGIN_THIRD_PART = "/v1/users/thirdpart/login"
    /**
     * 密码登录请求url
     */
    const val LOGIN_PASSWORD = "/v1/users/password/login"
    /**
     * 忘记密码请求url
     */
    const val FORGET_PASSWORD = "/v1/users/password/forget"
    /**
     * 验证短信验证码
     */
    const val CHECK_VERIFY_CODE = "/v1/users/verifycode/check"
    /**
     * 移除授权
     */
    const val REMOVE_AUTHORIZATION = "/v1/users/remove"
    /**
     * 设置密码请求
     */
    const val SET_PASSWORD = "/v1/users/password/first"
    /**
     * 绑定手机请求
     */
    const val BIND_PHONE = "/v1/users/my/account/bind/mobile"
    /**
     * 绑定邮箱请求url
     */
    const val BIND_EMAIL = "/v1/users/my/account/bind/email"
    /**
     * 刷新token请求
     */
    const val TOKEN_REFRESH = "/v1/users/access_token/refresh"
    /**
     * 一键登录
     */
    const val LOGIN_ONE_CLICK = "/v1/users/mobile/oneclick/login"
    /**
     * 添加设备
     */
    const val ADD_DEVICE = "/v1/devices/add"
    /**
     * 设备列表
     */
    const val DEVICE_LIST = "/v1/devices/list"
    /**
     * 删除设备
     */
    const val REMOVE_DEVICE = "/v1/devices/remove"
    /**
     * 更新密码
     */
    const val UPDATE_PASSWORD = "/v1/users/password/update"
    /**
     * 解绑手机号
     */
    const val UNBIND_PHONE = "/v1/users/my/account/remove/mobile"
    /**
     * 退出登录
     */
    const val LOGOUT = "/v1/users/logout"
    /**
     * 反馈与投诉
     */
    const val FEED_BACK = "/v1/users/app/feedback/question"
    /**
     * 离线数据列表
     */
    const val RECORD_LIST = "/v1/data/module/records"
    /**
     * 离线数据详情列表
     */
    const val RECORD_DETAIL_LIST = "/v1/data/module/data"

}

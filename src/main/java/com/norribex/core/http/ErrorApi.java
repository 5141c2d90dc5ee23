/*
 * Maps string error codes to fixed default messages, and gives localized overrides for some of
 * them. A code comes in through valueOf2, which scans the constants in declaration order.
 * getMessage then picks a string resource for the basic network and server errors. For every other
 * constant it falls back to the message field, which setMessage can change.
 */
package com.norribex.core.http;

import android.content.Context;

import com.norribex.core.R;

public enum ErrorApi {
    //====================基础错误=====================
    Success("E_0000_0000", "操作成功"),
    Request_Error("E_0000_9999", "操作失败"),
    Net_Error("L_0000_0001", "网络不可用"),
    OutTime_Error("L_0000_0002", "请求网络超时"),
    ServerRequest_Error("L_0000_0003", "服务器处理请求出错"),
    ServerProcess_Error("L_0000_0004", "服务器无法处理请求"),
    Redirected_Error("L_0000_0005", "请求被重定向到其他页面"),
    Data_Error("L_0000_0006", "数据解析错误"),
    FilePath_Error("L_0000_0007", "图片保存到指定位置失败"),
    Service_Error("L_0000_0008", "服务器错误"),


    /**
     * PARAM_NULL and MOBILE_ILLEGAL share a code, so looking up E_0000_0002 through valueOf2
     * always yields PARAM_NULL.
     */
    PARAM_NULL("E_0000_0002", "存在参数为空"),
    MOBILE_ILLEGAL("E_0000_0002", "手机号不合法"),
    PARAM_ERROR("E_0000_0400", "参数不合法"),
    LIMIT_ERROR("E_0000_0401", "限制调用"),
    TOKEN_TIMEOUT("E_0000_0402", "token过期"),
    TOKEN_ERROR("E_0000_0021", "token不正确"),
    TOKEN_NULL("E_0000_0020", "token为空"),
    TOKEN_NOT_EXITS("E_0000_0022", "token不存在"),
    NO_AUTH("E_0000_0403", "禁止访问"),
    NOT_FOUND("E_0000_0404", "资源没找到"),
    DOWNGRADE("E_0000_0406", "服务降级中"),
    SERVER_ERROR("E_0000_0500", "服务器错误"),
    SMS_VERIFYCODE_EXPIRE("E_0000_0006", "短信验证码已过期，请重新发送!"),
    SMS_VERIFYCODE_ERROR("E_0000_0005", "短信验证码输入不正确!"),
    SMS_VERIFYCODE_MAX("E_0000_0722", "发送短信次数大于当天最大可发送次数!"),
    SMS_TIME_MAX("E_0000_0723", "发送短信次数大于规定时间范围内最大可发送次数!"),
    SMS_VERIFYCODE_TOO_OFTEN("E_0000_0724", "发送短信太频繁，请稍后再试!"),
    SMS_VERIFYCODE_FAIL("E_0000_0015", "发送短信失败!"),

    NAME_PASSWORD_ERROR("E_0000_0008", "用户名或密码错误!"),
    PASSWORD_ERROR("E_0000_0009", "旧密码错误"),
    USER_NAME_EXIST("E_0000_0010", "用户名已存在!"),
    USER_NOT_EXIST("E_0000_0011", "用户不存在!"),
    USER_REGISTER_FAIL("E_0000_0012", "用户注册失败，请重新注册!"),
    USER_MOBILE_EXIST("E_0000_0007", "手机号已被注册过!"),
    USER_MOBILE_NOT_EXIST("E_0000_0004", "手机号未注册!"),
    /**
     * BIND_FAIL shares E_0000_0021 with TOKEN_ERROR, so valueOf2 for that code returns
     * TOKEN_ERROR, the one declared first.
     */
    BIND_FAIL("E_0000_0021", "绑定失败!"),

    /**
     * Shares E_0000_0022 with TOKEN_NOT_EXITS, so looking up that code returns TOKEN_NOT_EXITS.
     */
    BIND_OTHER_EXISTS("E_0000_0022", "设备已被其他用户绑定,请先移除!"),
    DEVICE_REMOVE("E_0000_0023", "设备已被移除!"),
    BIND_MYSELF_EXISTS("E_0000_0024", "设备已绑定!"),
    DEVICE_UNBIND("E_0000_0025", "设备未绑定!"),
    DEVICE_OTHER_REMOVE("E_0000_0031", "无权移除!"),

    IMAGE_FORMAT_ERROR("E_0000_0040", "图片格式错误!"),
    IMAGE_TOO_BIG("E_0000_0041", "图片大小超过所规定!"),
    UPLOAD_FAIL("E_0000_0050", "数据上传失败!"),
    EMAIL_ERROR("E_0000_0013", "邮箱名格式不正确!"),
    EMAIL_REGISTER("E_0000_0014", "邮箱已被注册过!"),

    VERIFY_FAILURE("E_0004_0017", "设备验证失败，请联系销售商!"),
    BIND_FAILURE("E_0004_0012", "该设备已被用户xxx的用户绑定!!"),
    BIND_FAILURE2("E_0004_0014", "设备已被您绑定了"),
    /**
     * Shares L_0000_0007 with FilePath_Error, so that code resolves to FilePath_Error.
     * Unknown_Error comes back only as valueOf2's fallback.
     */
    Unknown_Error("L_0000_0007","未知错误");

    ErrorApi(String code, String message) {

        this.code = code;
        this.message = message;
    }

    /**
     * Public and non-final, and each constant exists once. A change made through setMessage or by
     * direct assignment is seen by every later caller of that constant.
     */
    public String code;
    public String message;



    /**
     * Linear scan in declaration order that returns the first match. A null or unmatched code
     * gives Unknown_Error, because equals(null) is false. values() builds a new array copy on each
     * call.
     */
    public static ErrorApi valueOf2(String code){
        for (int i = 0; i< ErrorApi.values().length; i++){
            if(ErrorApi.values()[i].code.equals(code)){
                return ErrorApi.values()[i];
            }
        }
        return Unknown_Error;
    }


    /**
     * Redirected_Error and every constant after the basic group reach the default branch and
     * return the current message field.
     */
    public String getMessage(Context context){
        switch (this){
            case Success:
                return context.getString(R.string.SuccessfulOperation);
            case Request_Error:
                return context.getString(R.string.operationFailed);
            case Net_Error:
                return context.getString(R.string.NetworkUnavailable);
            case OutTime_Error:
                return context.getString(R.string.requestNetworkTimeout);
            case ServerRequest_Error:
                return context.getString(R.string.ServerRequest_Error);
            case ServerProcess_Error:
                return context.getString(R.string.ServerProcess_Error);
            case Data_Error:
                return context.getString(R.string.Data_Error);
            case FilePath_Error:
                return context.getString(R.string.FilePath_Error);
            case Service_Error:
                return context.getString(R.string.Service_Error);
            default:
                return message;
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

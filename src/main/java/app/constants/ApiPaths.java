/*
 * Holds the relative server paths the app sends requests to, as string constants grouped by the
 * segment after v1/: users, home/attention, devices, conversations, data, health and a few more.
 * Every path begins with v1/, with no leading slash and no host, so the server address has to come
 * from elsewhere. Each is a compile-time constant, so javac copies its text into every class that
 * reads it; after changing a value, rebuild those classes as well.
 */
package app.constants;

import org.jetbrains.annotations.NotNull;

/**
 * api 地址
 */
public final class ApiPaths {

    /**
     * All members are static, so reading a path through this shared object or through the class
     * name gives the same string.
     */
    @NotNull
    public final static ApiPaths instance = new ApiPaths();

    @NotNull
    public final static String defaultCountryCode = "v1/users/default/country_code";

    /**
     * From here through feedbackQuestion every path sits under v1/users/.
     */
    @NotNull
    public final static String oneClickLogin = "v1/users/mobile/oneclick/login";
    @NotNull
    public final static String smsVerifyCode = "v1/users/sms/verifycode";
    @NotNull
    public final static String loginVerifyCode = "v1/users/verifycode/login";
    @NotNull
    public final static String checkVerifyCode = "v1/users/verifycode/check";
    @NotNull
    public final static String passwordLogin = "v1/users/password/login";
    @NotNull
    public final static String emailVerifyCode = "v1/users/email/verifycode";
    @NotNull
    public final static String passwordFirst = "v1/users/password/first";
    @NotNull
    public final static String passwordForget = "v1/users/password/forget";
    @NotNull
    public final static String emailRegister = "v1/users/email/register";
    @NotNull
    public final static String logout = "v1/users/logout";
    @NotNull
    public final static String removeUser  = "v1/users/remove";

    @NotNull
    public final static String thirdPartLogin = "v1/users/thirdpart/login";
    @NotNull
    public final static String refreshAccessToken = "v1/users/access_token/refresh";

    @NotNull
    public final static String myBaseInfo = "v1/users/my/baseinfo";
    @NotNull
    public final static String feedbackQuestion = "v1/users/app/feedback/question";
    /**
     * attentionScanCode through attentionDetail, and familyAttentionList below, all sit under
     * v1/home/attention/.
     */
    @NotNull
    public final static String attentionScanCode = "v1/home/attention/scancode";
    @NotNull
    public final static String attentionMobile = "v1/home/attention/mobile";
    @NotNull
    public final static String attentionReminder= "v1/home/attention/reminder";
    @NotNull
    public final static String attentionRemove = "v1/home/attention/remove";
    @NotNull
    public final static String attentionNickname = "v1/home/attention/nickname";
    @NotNull
    public final static String attentionMessage= "v1/home/attention/message";
    @NotNull
    public final static String attentionAudit = "v1/home/attention/audit";
    @NotNull
    public final static String attentionDetail  = "v1/home/attention/detail";
    /**
     * Holds the same string as myBaseInfo, so both names reach one endpoint; editing one of them
     * leaves the other unchanged.
     */
    @NotNull
    public final static String myBaseInfoPrivate = "v1/users/my/baseinfo";
    @NotNull
    public final static String familyAttentionList= "v1/home/attention/family";
    /**
     * The five device paths sit under v1/devices/, and deviceHistory ends in a second devices
     * segment.
     */
    @NotNull
    public final static String deviceList = "v1/devices/list";
    @NotNull
    public final static String deviceRemove = "v1/devices/remove";

    @NotNull
    public final static String deviceInfo = "v1/devices/info";
    @NotNull
    public final static String deviceAdd = "v1/devices/add";

    @NotNull
    public final static String deviceHistory = "v1/devices/history/devices";

    // 热门问题 v1/users/questions
    @NotNull
    public final static String userQuestions = "v1/users/questions";
    // 获取会话列表以及创建会话 v1/conversations
    @NotNull
    public final static String conversations = "v1/conversations";
    /**
     * Adds a /detail segment to the conversations path.
     */
    @NotNull
    public final static String conversationDetail = "v1/conversations/detail";
    // 获取会话以及上传会话 v1/conversations/messages
    @NotNull
    public final static String conversationMessages = "v1/conversations/messages";
    /**
     * Holds the same string as conversations, so either name gives the same request path.
     */
    @NotNull
    public final static String conversationList = "v1/conversations";
    //上传火山语音 v1/users/volce
    @NotNull
    public final static String volcUpload = "v1/users/volce";
    //coze 上传文件 v1/coze/upload
    @NotNull
    public final static String cozeUpload = "v1/coze/upload";
    //coze 机器人 v1/users/coze/bot
    @NotNull
    public final static String cozeBot = "v1/users/coze/bot";
    /**
     * Uses a hyphen in similar-questions, while other multi-word segments such as country_code and
     * access_token use underscores, so copy it exactly.
     */
    @NotNull
    public final static String similarQuestions = "v1/conversations/similar-questions";
    //健康史模块记录表查询 v1/data/module/records
    @NotNull
    public final static String moduleRecords = "v1/data/module/records";
    //健康史的模块查询 v1/data/module/data
    @NotNull
    public final static String moduleData = "v1/data/module/data";
    //健康史疾病查询 v1/health/diseases
    @NotNull
    public final static String healthDiseases = "v1/health/diseases";
    /**
     * Begins with v1/health/ like healthDiseases, while healthHistoryRecords below begins with
     * v1/data/, so the two are separate paths.
     */
    @NotNull
    public final static String healthHistory = "v1/health/history";
    //获取健康史 v1/data/history
    @NotNull
    public final static String healthHistoryRecords = "v1/data/history";
    //获取当前的日期是否有数据 v1/data/date
    @NotNull
    public final static String dateData = "v1/data/date";
    //绑定邮箱接口 v1/users/my/account/bind/email
    @NotNull
    public final static String bindEmail = "v1/users/my/account/bind/email";
    //绑定更改手机号接口 v1/users/my/account/bind/mobile
    @NotNull
    public final static String bindMobile = "v1/users/my/account/bind/mobile";
    //删除手机号 v1/users/my/account/remove/mobile
    @NotNull
    public final static String removeMobile = "v1/users/my/account/remove/mobile";
    //更新登录密码接口  v1/users/password/update
    @NotNull
    public final static String passwordUpdate = "v1/users/password/update";
}

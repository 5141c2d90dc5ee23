/*
 * Declares the app's HTTP endpoints as a Retrofit interface, covering account and login, device
 * binding, training data, feedback, home, family, health history and AI chat calls. Each method is
 * a suspend call whose body is decoded into BaseResult of the given type by the converter factory
 * installed in NetworkModule. That module also supplies the client with the header interceptor.
 * Because the methods return the body type directly, a non-2xx status reaches the caller as
 * Retrofit's HttpException and a network failure as an IOException. Most request bodies are typed
 * Any, so their JSON shape is set only by what callers pass.
 */
package com.norribex.core.data.http

import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationDetailBean
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.CozeBotBean
import com.norribex.cemhealth.bean.Disease
import com.norribex.cemhealth.bean.DtHttpListRecordBean
import com.norribex.cemhealth.bean.EcgHttpListRecordBean
import com.norribex.cemhealth.bean.FamilyBean
import com.norribex.cemhealth.bean.FamilyDetailBean
import com.norribex.cemhealth.bean.FamilyHealthReminderBean
import com.norribex.cemhealth.bean.FamilyMessageBean
import com.norribex.cemhealth.bean.HealthHistoryBean
import com.norribex.cemhealth.bean.UploadFileResultBean
import com.norribex.core.bean.AddDeviceResultBean
import com.norribex.core.bean.BpHttpListRecordBean
import com.norribex.core.bean.BreatheRecordBean
import com.norribex.core.bean.CountryInfo
import com.norribex.core.bean.DeviceBean
import com.norribex.core.bean.RefreshTokenData
import com.norribex.core.bean.SaveUserInfoResult
import com.norribex.core.bean.UserInfo
import com.norribex.core.bean.UserLoginResData
import com.norribex.core.bean.UserQuestionBean
import com.norribex.core.http.BaseResult
import com.norribex.dblibrary.bean.RecordBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host root and drops any path
 * segment the base URL carries.
 */
interface ApiService {

    /**
     * 获取验证码
     */
    @GET("/v1/users/sms/verifycode")
    suspend fun getSmsCode(
        @Query("mobile") mobile: String,
        @Query("countryCode") countryCode: String,
        @Query("codename") codename: String
    ): BaseResult<Boolean>

    /**
     * 获取邮箱验证码
     */
    @GET("/v1/users/email/verifycode")
    suspend fun getEmailCode(@Query("email") email: String): BaseResult<Boolean>

    /**
     * 校验验证码（短信、邮箱）
     */
    @POST("/v1/users/verifycode/check")
    suspend fun checkVerifyCode(@Body body: Any): BaseResult<Boolean>

    /**
     *  Password Register
     */
    @POST("/v1/users/email/register")
    suspend fun registerEmail(@Body body: Any): BaseResult<UserLoginResData>

    /**
     * 绑定邮箱
     */
    @POST("/v1/users/my/account/bind/email")
    suspend fun bindEmail(@Body body: Any): BaseResult<Boolean>

    @POST("/v1/users/my/account/bind/mobile")
    suspend fun bindPhone(@Body body: Any): BaseResult<Boolean>

    @POST("/v1/users/my/account/remove/mobile")
    suspend fun unBindPhone(@Body body: Any): BaseResult<Boolean>

    /**
     * The four login calls below all return UserLoginResData. They differ only in path and in the
     * body the caller builds.
     */
    @POST("/v1/users/verifycode/login")
    suspend fun loginForVerifyCode(@Body body: Any): BaseResult<UserLoginResData>

    @POST("/v1/users/password/login")
    suspend fun loginForPassword(@Body body: Any): BaseResult<UserLoginResData>

    @POST("/v1/users/mobile/oneclick/login")
    suspend fun loginForOneClick(@Body body: Any): BaseResult<UserLoginResData>

    @POST("/v1/users/thirdpart/login")
    suspend fun loginForThirdPart(@Body body: Any): BaseResult<UserLoginResData>

    @POST("/v1/users/password/first")
    suspend fun setPassword(@Body body: Any): BaseResult<Boolean>

    @POST("/v1/users/password/update")
    suspend fun updatePassword(@Body body: Any): BaseResult<Boolean>

    /**
     * Returns RefreshTokenData rather than a full UserLoginResData.
     */
    @POST("/v1/users/access_token/refresh")
    suspend fun refreshToken(@Body body: Any): BaseResult<RefreshTokenData>

    /**
     * Sends no body and no parameters, so only the URL and headers go out with this request.
     */
    @POST("/v1/users/logout")
    suspend fun logout(): BaseResult<Boolean>

    @POST("/v1/users/password/forget")
    suspend fun forgetPassword(@Body body: Any): BaseResult<Boolean>

    /**
     * Takes no input and returns the whole CountryInfo list in one response.
     */
    @GET("/v1/users/default/country_code")
    suspend fun getCountryCode(): BaseResult<List<CountryInfo>>

    @POST("/v1/users/remove")
    suspend fun removeAuthorization(@Body body: Any): BaseResult<Boolean>

    // ============================================================设备绑定======================================================
    @GET("/v1/devices/list")
    suspend fun getDeviceList(@Query("pid") pid: String): BaseResult<List<DeviceBean>>

    /**
     * Same path and result type as deleteDevice further down, so both send the same request for
     * the same body.
     */
    @POST("/v1/devices/remove")
    suspend fun removeDevice(@Body body: Any): BaseResult<Boolean>

    /** 添加设备 */
    @POST("/v1/devices/add")
    suspend fun addDevice(@Body body: Any): BaseResult<AddDeviceResultBean>

    // ===============================================================数据=======================================================
    /**
     * 获取训练记录列表
     */
    @GET("/v1/data/module/records")
    suspend fun getRecordList(@Query("deviceId") deviceId: String): BaseResult<List<RecordBean>>

    /**
     * Same path and parameters as getBreatheRecord further down. This one decodes into the core
     * BreatheRecordBean and that one into the dblibrary bean, so one response must fit whichever
     * bean the caller picks.
     */
    @GET("/v1/data/module/data")
    suspend fun getRecordDetail(@Query("deviceId") deviceId: String, @Query("beginTime") beginTime: Long): BaseResult<BreatheRecordBean>

    /**
     * 问题反馈
     */
    @Multipart
    @POST("/v1/users/app/feedback/question")
    suspend fun feedBack(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Part images: List<MultipartBody.Part>, @Part logFiles: List<MultipartBody.Part>): BaseResult<UserQuestionBean>

    // ====================================================== 首页、记录、家庭、健康史、AI (ApiPaths) ======================================================
    @GET("/v1/users/my/baseinfo")
    suspend fun getUserInfo(): BaseResult<UserInfo>

    /**
     * Posts to the same path as saveUserInfo with the same parameters. Retrofit skips a null part,
     * so a text-only update sends just the map entries, and OkHttp then needs at least one of them
     * to build the multipart body.
     */
    @Multipart
    @POST("/v1/users/my/baseinfo")
    suspend fun save(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Part part: MultipartBody.Part?): BaseResult<SaveUserInfoResult>

    @Multipart
    @POST("/v1/users/my/baseinfo")
    suspend fun saveUserInfo(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Part part: MultipartBody.Part?): BaseResult<SaveUserInfoResult>

    /** fileType is a part of params ("image" or "file"); the file goes in the part named "file". */
    @Multipart
    @POST("/v1/coze/upload")
    suspend fun uploadFile(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Part part: MultipartBody.Part?): BaseResult<UploadFileResultBean>

    /**
     * Shares its path with removeDevice above.
     */
    @POST("/v1/devices/remove")
    suspend fun deleteDevice(@Body body: Any): BaseResult<Boolean>

    /** userId empty: the caller's own devices; otherwise those of a family member the caller follows. */
    @GET("/v1/devices/list")
    suspend fun getDevices(@Query("userId") userId: String): BaseResult<MutableList<com.norribex.dblibrary.bean.DeviceBean>>

    /** Body: sn, deviceId, firmwareVersion. */
    @POST("/v1/devices/info")
    suspend fun updateDeviceInfo(@Body body: Any): BaseResult<Boolean>

    /**
     * Returns the dblibrary bean, unlike getRecordDetail, which hits the same path.
     */
    @GET("/v1/data/module/data")
    suspend fun getBreatheRecord(@Query("deviceId") deviceId: String, @Query("beginTime") beginTime: Long): BaseResult<com.norribex.dblibrary.bean.BreatheRecordBean>

    /** Records of the device newer than lastTime. */
    @GET("/v1/data/history?type=bp")
    suspend fun getBpRecordList(@Query("deviceId") deviceId: String, @Query("lastTime") lastTime: Long): BaseResult<BpHttpListRecordBean>

    /**
     * The type is fixed in the path and Retrofit appends the query values after it, for example
     * ?type=dt&deviceId=D&beginTime=1000&endTime=2000. Both bounds are sent as Long values exactly
     * as the caller passes them.
     */
    @GET("/v1/data/history?type=dt")
    suspend fun getDtRecordList(@Query("deviceId") deviceId: String, @Query("beginTime") beginTime: Long, @Query("endTime") endTime: Long): BaseResult<DtHttpListRecordBean>

    /**
     * Same window parameters as getDtRecordList, with type=ecg fixed in the path.
     */
    @GET("/v1/data/history?type=ecg")
    suspend fun getEcgRecordList(@Query("deviceId") deviceId: String, @Query("beginTime") beginTime: Long, @Query("endTime") endTime: Long): BaseResult<EcgHttpListRecordBean>

    /** The days (start of day) on which the device has records. */
    @GET("/v1/data/date")
    suspend fun getConversationIds(@Query("deviceId") deviceId: String): BaseResult<MutableList<Long>>

    /**
     * The time range is the only input; no user or device id is passed.
     */
    @GET("/v1/home/attention/reminder")
    suspend fun getHealthReminders(@Query("startTime") startTime: Long, @Query("endTime") endTime: Long): BaseResult<FamilyHealthReminderBean>

    /** Body: account (phone or e-mail of the person to follow). */
    @POST("/v1/home/attention/mobile")
    suspend fun searchFamilyByAccount(@Body body: Any): BaseResult<Boolean>

    /**
     * Takes no parameters; the result is the whole family list in one response.
     */
    @GET("/v1/home/attention/family")
    suspend fun getFamilies(): BaseResult<List<FamilyBean>>

    /**
     * The body layout comes from the caller.
     */
    @POST("/v1/home/attention/nickname")
    suspend fun updateNickname(@Body body: Any): BaseResult<Boolean>

    /**
     * Takes no parameters and returns all family messages in one list.
     */
    @GET("/v1/home/attention/message")
    suspend fun getFamilyMessages(): BaseResult<List<FamilyMessageBean>>

    /** Body: userId read from the QR code, timestamp. */
    @POST("/v1/home/attention/scancode")
    suspend fun sendFocusRequest(@Body body: Any): BaseResult<Boolean>

    /**
     * The body layout comes from the caller, as with the other attention calls.
     */
    @POST("/v1/home/attention/remove")
    suspend fun deleteFamilyMember(@Body body: Any): BaseResult<Boolean>

    /** Body: userId of the requester, approve 1 (accept) or 2 (refuse). */
    @POST("/v1/home/attention/audit")
    suspend fun approveFamilyRequest(@Body body: Any): BaseResult<Boolean>

    /**
     * userId picks the followed member. startTime and endTime bound the data returned for them, in
     * the same Long form as getHealthReminders.
     */
    @GET("/v1/home/attention/detail")
    suspend fun getFamilyDetail(@Query("userId") userId: String, @Query("startTime") startTime: Long, @Query("endTime") endTime: Long): BaseResult<FamilyDetailBean>

    /**
     * GET and POST share one path. The POST sends a HealthHistoryBean as its body, so the object
     * read here can be edited and sent back.
     */
    @GET("/v1/health/history")
    suspend fun getHealthHistory(): BaseResult<HealthHistoryBean>

    @POST("/v1/health/history")
    suspend fun saveHealthHistory(@Body bean: HealthHistoryBean): BaseResult<Boolean>

    /** name filters by disease name; type: 1 diseases, 2 surgeries, 3 check indicators, 4 family relations. */
    @GET("/v1/health/diseases")
    suspend fun getHealthDiseases(@Query("name") name: String, @Query("type") type: String): BaseResult<List<Disease>>

    /**
     * Takes no parameters and returns a single CozeBotBean.
     */
    @GET("/v1/users/coze/bot")
    suspend fun getCozeBot(): BaseResult<CozeBotBean>

    /** The voice engine settings, a Base64 JSON string (VoiceInfoDecoder). */
    @GET("/v1/users/volce")
    suspend fun fetchToken(): BaseResult<String>

    /**
     * type is sent as a string query value and selects which question list comes back.
     */
    @GET("/v1/users/questions")
    suspend fun getChatQuestions(@Query("type") type: String): BaseResult<List<ChatQuestion>>

    /**
     * Takes no parameters and returns plain strings with no wrapping bean.
     */
    @GET("/v1/conversations/similar-questions")
    suspend fun getStringList(): BaseResult<List<String>>

    /**
     * beforeId and limit go out as query values. The server does the paging; the client only
     * passes the numbers.
     */
    @GET("/v1/conversations")
    suspend fun getConversationList(@Query("userId") userId: String, @Query("beforeId") beforeId: Long, @Query("limit") limit: Int): BaseResult<List<ConversationListBean>>

    /**
     * Returns every detail entry of the conversation in one list; nothing is paged here.
     */
    @GET("/v1/conversations/detail")
    suspend fun getConversationDetails(@Query("conversationId") conversationId: String): BaseResult<List<ConversationDetailBean>>

    /** Saves an answered chat (conversationId, chatId) into the conversation history. */
    @POST("/v1/conversations/messages")
    suspend fun deleteChatMessage(@Body body: Any): BaseResult<Boolean>

    @HTTP(method = "DELETE", path = "/v1/conversations", hasBody = true)
    suspend fun deleteConversations(@Body params: Any): BaseResult<Boolean>
}

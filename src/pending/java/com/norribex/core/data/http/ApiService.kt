package com.norribex.core.data.http

import com.norribex.core.bean.AddDeviceResultBean
import com.norribex.core.bean.BreatheRecordBean
import com.norribex.core.bean.CountryInfo
import com.norribex.core.bean.DeviceBean
import com.norribex.core.bean.RecordBean
import com.norribex.core.bean.RefreshTokenData
import com.norribex.core.bean.UserLoginResData
import com.norribex.core.bean.UserQuestionBean
import com.norribex.core.http.BaseResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Paths begin with '/', so Retrofit resolves them from the host root and drops any path in the
 * base URL. Bodies typed Any are serialized by the configured converter, so field names are not
 * checked at compile time.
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

    /**
     * Binding and removing a phone both return only a success flag.
     */
    @POST("/v1/users/my/account/bind/mobile")
    suspend fun bindPhone(@Body body: Any): BaseResult<Boolean>

    @POST("/v1/users/my/account/remove/mobile")
    suspend fun unBindPhone(@Body body: Any): BaseResult<Boolean>

    /**
     * All login routes return UserLoginResData; they differ only in path and request body.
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
     * Returns RefreshTokenData rather than full login data.
     */
    @POST("/v1/users/access_token/refresh")
    suspend fun refreshToken(@Body body: Any): BaseResult<RefreshTokenData>

    /**
     * Sends no body.
     */
    @POST("/v1/users/logout")
    suspend fun logout(): BaseResult<Boolean>

    @POST("/v1/users/password/forget")
    suspend fun forgetPassword(@Body body: Any): BaseResult<Boolean>

    @GET("/v1/users/default/country_code")
    suspend fun getCountryCode(): BaseResult<List<CountryInfo>>

    /**
     * Takes a body and returns only a success flag.
     */
    @POST("/v1/users/remove")
    suspend fun removeAuthorization(@Body body: Any): BaseResult<Boolean>

    // ============================================================设备绑定======================================================
    @GET("/v1/devices/list")
    suspend fun getDeviceList(@Query("pid") pid: String): BaseResult<List<DeviceBean>>

    /**
     * Removing a device returns a flag, while adding one returns AddDeviceResultBean.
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
     * Detail is keyed by device and begin time, the same pair BreatheRecordDao uses locally with
     * the user.
     */
    @GET("/v1/data/module/data")
    suspend fun getRecordDetail(@Query("deviceId") deviceId: String, @Query("beginTime") beginTime: Long): BaseResult<BreatheRecordBean>

    /**
     * 问题反馈
     */
    @Multipart
    @POST("/v1/users/app/feedback/question")
    suspend fun feedBack(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Part images: List<MultipartBody.Part>, @Part logFiles: List<MultipartBody.Part>): BaseResult<UserQuestionBean>
}

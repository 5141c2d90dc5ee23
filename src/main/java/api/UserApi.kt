/*
 * Declares the HTTP endpoints for user accounts, sign-in, passwords, tokens, profile, devices and
 * feedback as Retrofit suspend functions, each returning its payload inside a BaseResult wrapper.
 * Most POST calls take an untyped body, so each caller sets the JSON fields and the converter
 * configured on the Retrofit instance turns them into a request. The two multipart calls send form
 * fields from a map of RequestBody parts, and @JvmSuppressWildcards keeps that map's value type
 * exact for Retrofit. Retrofit leaves a null @Part argument, such as absent feedback images or log
 * files, out of the request.
 */
package api

import com.norribex.core.bean.AddDeviceResultBean
import com.norribex.core.bean.CountryInfo
import com.norribex.core.bean.RefreshTokenData
import com.norribex.core.bean.SaveUserInfoResult
import com.norribex.core.bean.UserInfo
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
 * Retrofit implements this interface at runtime and resolves each relative path against the
 * client's base URL; because no path starts with a slash, any path segment in the base URL is
 * kept.
 */
interface UserApi {
    /**
     * 获取默认区号
     */
    @GET("v1/users/default/country_code")
    suspend fun getDefaultCountryCode(): BaseResult<List<CountryInfo>>

    /**
     * Retrofit leaves out any query parameter whose value is null, so a null mobile, countryCode
     * or codename sends no parameter at all rather than an empty one.
     */
    @GET("v1/users/sms/verifycode")
    suspend fun getSmsVerifyCode(
        @Query("mobile") mobile: String?,
        @Query("countryCode") countryCode: String?,
        @Query("codename") codename: String?
    ): BaseResult<Boolean>

    /**
     * The body is typed Any, so nothing here checks its fields; the verdict comes back only as the
     * Boolean inside BaseResult.
     */
    @POST("v1/users/verifycode/check")
    suspend fun checkVerifyCode(@Body body: Any): BaseResult<Boolean>


    /**
     * 获取邮箱验证码
     */
    @GET("v1/users/email/verifycode")
    suspend fun getEmailVerifyCode(
        @Query("email") email: String?
    ): BaseResult<Boolean>

    /**
     * 一键登录
     */
    @POST("v1/users/mobile/oneclick/login")
    suspend fun loginOneClick(
        @Body body: Any
    ): BaseResult<UserLoginResData>

    /**
     * 绑定手机号
     */
    @POST("v1/users/my/account/bind/mobile")
    suspend fun bindMobile(
        @Body body: Any
    ): BaseResult<Boolean>

    /**
     * 验证码登录
     */
    @POST("v1/users/verifycode/login")
    suspend fun loginWithVerifyCode(
        @Body body: Any
    ): BaseResult<UserLoginResData>

    /**
     * 密码登录
     */
    @POST("v1/users/password/login")
    suspend fun loginWithPassword(
        @Body body: Any
    ): BaseResult<UserLoginResData>

    /**
     * 第三方登录
     */
    @POST("v1/users/thirdpart/login")
    suspend fun loginThirdParty(
        @Body body: Any
    ): BaseResult<UserLoginResData>


    /**
     * Registration returns UserLoginResData, the same payload as the login calls, so its result
     * can be handled the same way.
     */
    @POST("v1/users/email/register")
    suspend fun registerByEmail(
        @Body body: Any
    ): BaseResult<UserLoginResData>

    /**
     * Like bindMobile, this reports success only as a Boolean and returns no updated account data.
     */
    @POST("v1/users/my/account/bind/email")
    suspend fun bindEmail(
        @Body body: Any
    ): BaseResult<Boolean>

    /**
     * 忘记密码
     */
    @POST("v1/users/password/forget")
    suspend fun forgetPassword(
        @Body body: Any
    ): BaseResult<Boolean>

    /**
     * 第一次设置密码
     */
    @POST("v1/users/password/first")
    suspend fun setFirstPassword(
        @Body body: Any
    ): BaseResult<Boolean>

    /**
     * 修改密码
     */
    @POST("v1/users/password/update")
    suspend fun updatePassword(
        @Body body: Any
    ): BaseResult<Boolean>

    /**
     * 用户注销登录
     */
    @POST("v1/users/logout")
    suspend fun logout(): BaseResult<Boolean>

    /**
     *  token过期 刷新接口
     */
    @POST("v1/users/access_token/refresh")
    suspend fun refreshToken(
        @Body body: Any
    ):BaseResult<RefreshTokenData>

    /**
     * 解绑手机号
     */
    @POST("v1/users/my/account/remove/mobile")
    suspend fun deleteMobileAccount(
        @Body body: Any
    ): BaseResult<Boolean>

    /**
     * 获取用户信息
     */
    @GET("v1/users/my/baseinfo")
    suspend fun getUserInfo(): BaseResult<UserInfo>

    /**
     * 更新基本信息
     */
    @Multipart
    @POST("v1/users/my/baseinfo")
    suspend fun updateBaseInfo(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,

        @Part images: MultipartBody.Part?
    ):BaseResult<SaveUserInfoResult>

    /**
     * 删除用户账号
     */
    @POST("v1/users/remove")
    suspend fun deleteUser(
        @Body body: Any
    ): BaseResult<Boolean>

    /**
     * 添加设备
     */
    @POST("v1/devices/add")
    suspend fun addDevice(
        @Body body: Any
    ): BaseResult<AddDeviceResultBean>

    /**
     * 删除设备
     */
    @POST("v1/devices/remove")
    suspend fun deleteDevice(
        @Body body: Any
    ): BaseResult<Boolean>

    /**
     * 反馈
     * images:是上传的图片集合 可不传
     */
    @Multipart
    @POST("v1/users/app/feedback/question")
    suspend fun submitFeedback(
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part images: List<MultipartBody.Part>?,
        @Part logFiles: List<MultipartBody.Part>?
    ): BaseResult<UserQuestionBean>
}

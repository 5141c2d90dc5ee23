/*
 * Turns the user-account calls of UserRepository (logins, registration, verification codes,
 * password and binding changes, country list, profile read and save) into Results values. Each
 * method makes exactly one remoteDataSource call and reads its code(), isSuccess() and data(). A
 * success with data is passed through, and a success without data becomes a fallback value. A
 * non-success becomes Errors.ApiError, and an exception thrown while reading the response goes to
 * handleException. No state is kept between calls, so the methods can be called in any order.
 */
package com.norribex.user.repository

import javax.inject.Inject
import com.norribex.core.bean.CountryInfo
import com.norribex.core.bean.SaveUserInfoResult
import com.norribex.core.bean.UserInfo
import com.norribex.core.bean.UserLoginResData
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle.handleException
import com.norribex.core.http.Results
import com.norribex.core.http.Results.Companion.failure
import com.norribex.core.http.Results.Companion.success
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The only dependency is the injected UserRepository. Every method is a suspend function that
 * forwards its nullable arguments unchanged, so any check for null or blank input must happen in
 * the caller or in UserRepository.
 */
class LoginRepository @Inject constructor(
    private val remoteDataSource: UserRepository
) {
    /** 短信登录 */
    suspend fun toLoginForVerifyCode(
        account: String?,
        countryCode: String?,
        code: String?,
        type: String?
    ): Results<UserLoginResData> {
        // The request runs before the try block, so an exception thrown by loginByMobile itself
        // reaches the caller directly rather than going through handleException; only reading the
        // response is guarded. The same order holds in every method below.
        val result = remoteDataSource.loginByMobile(account, countryCode, code, type)
        return try {
            // This local shadows the code parameter, so inside the try block code means the
            // server's response code, not the SMS code that was sent.
            val code = result.code()
            val message = result.msg()
            // There are three outcomes: success with data returns that data, success without data
            // returns a fallback object, and anything else becomes a failure carrying the response
            // code.
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // The fallback is built by reflection from the last entry of
                    // getConstructors(), whose order Java does not define. newInstance() is called
                    // with no arguments, so that constructor must take none; any exception it
                    // throws is caught below and routed to handleException.
                    return success(UserLoginResData::class.java.constructors[UserLoginResData::class.java.constructors.size - 1].newInstance() as UserLoginResData)
                }
                return success(result.data)
            } else {
                // The response code is passed to ErrorApi.valueOf2, and only the message of the
                // returned entry is used. The ApiError keeps the raw code next to that message, so
                // callers can branch on either.
                val apiError = ErrorApi.valueOf2(code)
                failure(Errors.ApiError(code, apiError.message))
            }
        } catch (e: Exception) {
           // This turns the caught exception into the Results value this method returns, so this
           // path yields a result instead of throwing.
           handleException(e)
        }
    }

    /** 密码登录 */
    suspend fun loginForPassword(account: String?, password: String?): Results<UserLoginResData> {
        // The password login uses the same pattern as the SMS login, including the reflective
        // UserLoginResData fallback when the server succeeds without data.
        val result = remoteDataSource.loginByPassword(account, password)
        return try {
            val code = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    return success(UserLoginResData::class.java.constructors[UserLoginResData::class.java.constructors.size - 1].newInstance() as UserLoginResData)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(code)
                failure(Errors.ApiError(code, apiError.message))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /** 一键登录 */
    suspend fun loginForOneClick(token: String?): Results<UserLoginResData> {
        // A single token is sent to loginByToken, and the result is handled exactly like the other
        // login calls.
        val result = remoteDataSource.loginByToken(token)
        return try {
            val code = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    return success(UserLoginResData::class.java.constructors[UserLoginResData::class.java.constructors.size - 1].newInstance() as UserLoginResData)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(code)
                failure(Errors.ApiError(code, apiError.message))
            }
        } catch (e: Exception) {
           handleException(e)
        }
    }

    /** 三方登录 */
    suspend fun loginForThirdPart(
        type: String?,
        openId: String?,
        accessToken: String?,
        nickname: String?
    ): Results<UserLoginResData> {
        // The four arguments go to loginWithThirdParty in the order type, openId, accessToken,
        // nickname; swapping them here would send, for example, the token as the openId.
        val result = remoteDataSource.loginWithThirdParty(type, openId, accessToken,nickname)
        return try {
            val code = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    return success(UserLoginResData::class.java.constructors[UserLoginResData::class.java.constructors.size - 1].newInstance() as UserLoginResData)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(code)
                failure(Errors.ApiError(code, apiError.message))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /** 忘记密码 */
    suspend fun forgetPassword(
        account: String?,
        code: String?,
        newPassword: String?
    ): Results<Boolean> {
        val result = remoteDataSource.changePasswordWithCode(account, code, newPassword)
        return try {
            // Naming this responseCode keeps the code parameter (the verification code) visible in
            // this scope, unlike toLoginForVerifyCode.
            val responseCode = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // For a Boolean result, the fallback is true, since the server reported
                    // success.
                    return success(true)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(responseCode)
                failure(Errors.ApiError(responseCode, apiError.message))
            }
        } catch (e: Exception) {
           handleException(e)
        }
    }

    /** 获取短信验证码 */
    suspend fun getSmsCode(
        countryCode: String?,
        mobile: String?,
        type: String?
    ): Results<Boolean> {
        // The request for an SMS code goes through bindAccount with countryCode, mobile and type.
        // A success without data yields true, so a caller cannot tell a missing body from an
        // explicit true.
        val result = remoteDataSource.bindAccount(countryCode, mobile, type)
        return try {
            val code = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    return success(true)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(code)
                failure(Errors.ApiError(code, apiError.message))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /** 邮箱注册*/
    suspend fun registerEmail(
        email: String?,
        password: String?,
        code: String?,
        inviteCode: String?
    ): Results<UserLoginResData> {
        // Registration calls loginByEmail and returns UserLoginResData, so a successful
        // registration yields the same type as a login.
        val result = remoteDataSource.loginByEmail(email, password,code,inviteCode)
        return try {
            val responseCode = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    return success(UserLoginResData::class.java.constructors[UserLoginResData::class.java.constructors.size - 1].newInstance() as UserLoginResData)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(responseCode)
                failure(Errors.ApiError(responseCode, apiError.message))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /** 邮箱请求验证码*/
    suspend fun getEmailCode(
        email: String?
    ): Results<Boolean> {
        // Requesting an email code calls checkAccount with only the email. A failure carries the
        // server's response code, mapped through ErrorApi.
        val result = remoteDataSource.checkAccount(email)
        return try {
            val responseCode = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    return success(true)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(responseCode)
                failure(Errors.ApiError(responseCode, apiError.message))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /** 获取国家列表 */
    suspend fun getCountryCode(): Results<List<CountryInfo>> {
        val result = remoteDataSource.getCountryList()
        return try {
            val code = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // A success without data becomes an empty list rather than a failure. Callers
                    // that need to show an error must therefore check for emptiness themselves.
                    return success(emptyList<CountryInfo>())
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(code)
                failure(Errors.ApiError(code, apiError.message))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /** 解除授权 */
    suspend fun removeAuthorization(
        type: String?,
        code: String?
    ): Results<Boolean> {
        // Removing an authorization goes through verifyAccountCode with type and code. The Boolean
        // handling matches the other Boolean methods: a null data gives true, and any data present
        // is returned as sent.
        val result = remoteDataSource.verifyAccountCode(type, code)
        return try {
            val responseCode = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    return success(true)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(responseCode)
                failure(Errors.ApiError(responseCode, apiError.message))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**校验验证码*/
    suspend fun checkVerifyCode(account: String?, code: String?): Results<Boolean> {
        // Both values go unchanged to checkAccountCode. Whether the code is correct is decided
        // only by the server's isSuccess and data.
        val result = remoteDataSource.checkAccountCode(account, code)
        return try {
            val responseCode = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    return success(true)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(responseCode)
                failure(Errors.ApiError(responseCode, apiError.message))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**设置密码*/
    suspend fun setPassword(newPassword: String?, confirmNewPassword: String?): Results<Boolean> {
        // The new password and its confirmation are both sent as given. Nothing here compares
        // them, so any mismatch can only be reported through a server failure code.
        val result = remoteDataSource.resetPassword(newPassword, confirmNewPassword)
        return try {
            val code = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    return success(true)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(code)
                failure(Errors.ApiError(code, apiError.message))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**修改密码*/
    suspend fun updatePassword(oldPassword: String?, password: String?): Results<Boolean> {
        // The old password comes first, then the new one, matching the order of the changePassword
        // parameters.
        val result = remoteDataSource.changePassword(oldPassword,password)
        return try {
            val code = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    return success(true)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(code)
                failure(Errors.ApiError(code, apiError.message))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /** 绑定手机号 */
    suspend fun bindPhone(
        area: String?,
        phone: String?,
        code: String?,
        type: String?
    ): Results<Boolean> {
        // Binding a phone number sends area, phone, code and type to verifyMobileCode in that
        // order; the response is mapped like the other Boolean calls.
        val result = remoteDataSource.verifyMobileCode(area, phone, code, type)
        return try {
            val responseCode = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    return success(true)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(responseCode)
                failure(Errors.ApiError(responseCode, apiError.message))
            }
        } catch (e: Exception) {
           handleException(e)
        }
    }

    /** 绑定邮箱 */
    suspend fun bindEmail(
        email: String?
    ): Results<Boolean> {
        // Binding an email sends only the address, through sendEmailCode.
        val result = remoteDataSource.sendEmailCode(email)
        return try {
            val responseCode = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    return success(true)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(responseCode)
                failure(Errors.ApiError(responseCode, apiError.message))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /** 获取用户信息 */
    suspend fun getUserInfo(
    ): Results<UserInfo> {
        val result = remoteDataSource.getUserInfo()
        return try {
            val code = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // A success without user data yields a UserInfo from the last reflected
                    // constructor. Its field values come from that constructor, not from the
                    // server.
                    return success(UserInfo::class.java.constructors[UserInfo::class.java.constructors.size - 1].newInstance() as UserInfo)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(code)
                failure(Errors.ApiError(code, apiError.message))
            }
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /** 设置用户信息 */
    suspend fun saveUserInfo(
        part: Map<String, RequestBody?>,
        file: MultipartBody.Part?
    ): Results<SaveUserInfoResult> {
        // file may be null (no new picture), and entries in part may hold null bodies. Both go to
        // updateUserInfo in a single request.
        val result = remoteDataSource.updateUserInfo(part, file)
        // Only reading this response is guarded; an exception during the multipart upload itself
        // propagates out of saveUserInfo.
        return try {
            val code = result.code()
            val message = result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // The empty SaveUserInfoResult is built the same reflective way as the other
                    // fallbacks. It needs a public no-argument constructor at the last array
                    // position, or the call ends up in handleException.
                    return success(SaveUserInfoResult::class.java.constructors[SaveUserInfoResult::class.java.constructors.size - 1].newInstance() as SaveUserInfoResult)
                }
                return success(result.data)
            } else {
                val apiError = ErrorApi.valueOf2(code)
                failure(Errors.ApiError(code, apiError.message))
            }
        } catch (e: Exception) {
            // As in every method, the caught exception becomes the failure result returned to the
            // caller.
            handleException(e)
        }
    }
}

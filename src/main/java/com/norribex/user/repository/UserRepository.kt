/*
 * Wraps the UserApi calls for login, verification codes, passwords and profile updates, so callers
 * pass plain strings instead of building request maps. Most methods put their arguments into a map
 * under the keys the API expects and return the API's result unchanged. Passwords are hashed with
 * md5Hex before sending, and several requests add a phoneType value from AppUtils. Where one
 * account may be an email or a mobile number, AccountUtils.isEmail decides which of those two keys
 * carries it.
 */
package com.norribex.user.repository

import api.UserApi
import javax.inject.Inject
import com.norribex.core.bean.UserLoginResData
import com.norribex.core.http.BaseResult
import com.norribex.core.tools.AccountUtils
import com.norribex.core.tools.AppUtils
import okhttp3.MultipartBody
import okhttp3.RequestBody
import util.md5Hex

/**
 * Keeps no state other than the injected API. Every method suspends, so it must be called from a
 * coroutine, and API errors reach the caller because nothing here catches them.
 */
class UserRepository @Inject constructor(private val apiService: UserApi) {

    /**
     * 三方登录
     */
    suspend fun loginWithThirdParty(
        thirdPartId: String?, nickname: String?, headImgUrl: String?, thirdPartType: String?
    ): BaseResult<UserLoginResData> {
        // Null arguments stay in the map as null values rather than being removed, unlike in
        // updateUserInfo.
        val map = mapOf<String, String?>(
            "thirdPartId" to thirdPartId, "nickname" to nickname, "headImgUrl" to headImgUrl,
            "thirdPartType" to thirdPartType, "phoneType" to AppUtils.getPhoneType()
        )
        return apiService.loginThirdParty(map)
    }

    /**
     * Sends the account directly as an argument, without a map.
     */
    suspend fun checkAccount(account: String?) =
        apiService.getEmailVerifyCode(account)

    /**
     * 邮箱登录
     */
    suspend fun loginByEmail(
        account: String?, pwd: String?, countryCode: String?,
        countryName: String?,
    ) =
        apiService.registerByEmail(
            mutableMapOf(
                "email" to account, "password" to pwd.md5Hex(),
                "countryCode" to countryCode, "codeName" to countryName,
                "phoneType" to AppUtils.getPhoneType()
            )
        )


    /***
     *校验验证码回复 true
     */
    suspend fun verifyAccountCode(account: String?, verifyCode: String?): BaseResult<Boolean> {
        val map = mutableMapOf(
            "verifycode" to verifyCode,
        )
        if (AccountUtils.isEmail(account)) {
            map["email"] = account
        } else {
            map["mobile"] = account
        }
        // The API result is returned as BaseResult<Boolean>, without any check here.
        return apiService.deleteUser(map)
    }


    /***
     * 修改个人信息
     */
    suspend fun updateUserInfo(map: Map<String, RequestBody?>, photo: MultipartBody.Part?) =
        apiService.updateBaseInfo(map.filterValues { it != null }.mapValues { it.value!! }, photo)


    /**
     * 发送邮箱验证码
     */
    suspend fun sendEmailCode(
        account: String?
    ) = apiService.bindEmail(
        mutableMapOf(
            "email" to account
        )
    )


    /***
     *绑定手机号
     */
    suspend fun bindAccount(
        account: String?,
        countryCode: String?,
        countryName: String?
    ) = apiService.getSmsVerifyCode(account, countryCode, countryName)


    /**
     * Sends only the hashed password plus the email or mobile key. No verify code is included,
     * unlike changePasswordWithCode.
     */
    suspend fun resetPassword(
        account: String?,
        pwd: String?,
    ) =
        apiService.setFirstPassword(
            mutableMapOf<String, String?>(
                "password" to pwd.md5Hex()
            ).apply {
                // The key is chosen inside apply, so the map is complete before setFirstPassword
                // receives it.
                if (AccountUtils.isEmail(account)) {
                    this["email"] = account
                } else {
                    this["mobile"] = account
                }
            }
        )

    /**
     * The account goes under "account" whatever its form. No isEmail split is done here.
     */
    suspend fun checkAccountCode(
        account: String?, code: String?
    ) =
        apiService.checkVerifyCode(
            mutableMapOf(
                "account" to account, "verifycode" to code
            )
        )


    /**
     * Takes no arguments, so the request carries no account details from this class.
     */
    suspend fun getUserInfo() =
        apiService.getUserInfo()

    /***
     * 校验手机号
     */
    suspend fun verifyMobileCode(
        account: String?,
        code: String?,
        countryCode: String?,
        countryName: String?
    ) =
        apiService.bindMobile(
            mutableMapOf(
                "mobile" to account, "verifycode" to code, "countryCode" to countryCode, "codename" to countryName
            )
        )


    /**
     * Builds the same email-or-mobile split as resetPassword and adds "verifycode". Only the
     * password is hashed; the code is sent as given.
     */
    suspend fun changePasswordWithCode(
        account: String?,
        code: String?,
        password: String?
    ) =
        apiService.forgetPassword(
            mutableMapOf<String, String?>(
                "password" to password.md5Hex(),
                "verifycode" to code
            ).apply {
                if (AccountUtils.isEmail(account)) {
                    this["email"] = account
                } else {
                    this["mobile"] = account
                }
            }
        )

    /**
     * The account and the hashed password go in one map together with phoneType. The account key
     * is picked by isEmail.
     */
    suspend fun loginByPassword(
        account: String?, pwd: String?
    ) =
        apiService.loginWithPassword(
            mutableMapOf<String, String?>(
                "password" to pwd.md5Hex(), "phoneType" to AppUtils.getPhoneType()
            ).apply {
                if (AccountUtils.isEmail(account)) {
                    this["email"] = account
                } else {
                    this["mobile"] = account
                }
            }
        )

    /**
     * Sends the token unchanged, along with phoneType.
     */
    suspend fun loginByToken(token: String?) =
        apiService.loginOneClick(mapOf("token" to token, "phoneType" to AppUtils.getPhoneType()))

    /**
     * The value is always sent under "mobile", with no isEmail check, along with the country
     * fields and phoneType.
     */
    suspend fun loginByMobile(
        mobile: String?, verifyCode: String?, countryCode: String?,
        countryName: String?
    ) = apiService.loginWithVerifyCode(
        mutableMapOf<String, String?>(
            "mobile" to mobile,
            "verifycode" to verifyCode,
            "countryCode" to countryCode,
            "codeName" to countryName,
            "phoneType" to AppUtils.getPhoneType()
        )
    )

    /**
     * Takes no arguments and returns the getDefaultCountryCode result directly.
     */
    suspend fun getCountryList() = apiService.getDefaultCountryCode()

    /**
     * The parameter order is new then old, but the old hash goes under "password" and the new hash
     * under "newPassword".
     */
    suspend fun changePassword(newPwd: String?, oldPwd: String?) = apiService.updatePassword(
        mutableMapOf<String, String?>(
            "password" to oldPwd.md5Hex(),
            "newPassword" to newPwd.md5Hex()
        )
    )
}

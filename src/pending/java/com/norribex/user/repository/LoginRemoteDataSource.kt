/*
 * Builds request parameter maps for login, registration, verification-code, password and
 * account-binding calls, then forwards each to the injected ApiService and returns its BaseResult
 * unchanged. Passwords always go through CodeHelp.md5 before they enter a map. Several methods
 * choose between an "email" and a "mobile" key by testing the account string with
 * PatternHelp.isEmailAddress. Every login and registration map also carries the device brand under
 * "phoneType". The methods are independent suspend calls sharing only the service reference, so no
 * call order is required.
 */
package com.norribex.user.repository

import com.norribex.core.base.repository.IRemoteDataSource
import com.norribex.core.bean.CountryInfo
import com.norribex.core.bean.UserLoginResData
import com.norribex.core.data.http.ApiService
import com.norribex.core.http.BaseResult
import com.norribex.core.tools.PatternHelp
import com.norribex.core.tools.SystemUtil
import com.norribex.core.utils.CodeHelp

import javax.inject.Inject

class LoginRemoteDataSource @Inject constructor(
    private val apiService: ApiService
) : IRemoteDataSource {



    suspend fun toLoginForPassword(phone: String, password: String): BaseResult<UserLoginResData> {
        // The map is mutable because the account key is added only after the email check below.
        val map = mutableMapOf(
            "password" to CodeHelp.md5(password),
            "phoneType" to SystemUtil.getDeviceBrand()
        )

        // An account that PatternHelp accepts as an email address is sent under "email", and
        // anything else under "mobile", so the request holds exactly one of the two keys.
        if(PatternHelp.isEmailAddress(phone)){
            map["email"] = phone
        }else{
            map["mobile"] = phone
        }

        return  apiService.loginForPassword(map)
    }

    suspend fun getSmsCode(phone: String, countryCode : String,codeName : String): BaseResult<Boolean> {

        return apiService.getSmsCode(phone,countryCode,codeName)
    }


    suspend fun getEmailCode(email: String) :BaseResult<Boolean> {

        return apiService.getEmailCode(email)
    }

    /**
     * Unlike password login, this always sends the account under "mobile" with no email check,
     * together with the country code and codeName.
     */
    suspend fun toLoginForVerifyCode(phone: String, verifyCode: String,countryCode : String,codeName : String):BaseResult<UserLoginResData> {
        val map = mutableMapOf(
            "mobile" to phone,
            "verifycode" to verifyCode,
            "countryCode" to countryCode,
            "codeName" to codeName,
            "phoneType" to SystemUtil.getDeviceBrand()
        )

        return  apiService.loginForVerifyCode(map)
    }

    /**
     * The new password is hashed and sent with the verification code, and the account key is
     * chosen by the same email-or-mobile test.
     */
    suspend fun forgetPassword(phone: String, verifyCode: String, password: String):BaseResult<Boolean> {
        val map = mutableMapOf(
            "password" to CodeHelp.md5(password),
            "verifycode" to verifyCode
        )
        if(PatternHelp.isEmailAddress(phone)){
            map["email"] = phone
        }else{
            map["mobile"] = phone
        }

        return  apiService.forgetPassword(map)
    }

    /**
     * Only the hashed password and the account key are sent here, with no verification code in the
     * map.
     */
    suspend fun setPassword(phone: String, password: String):BaseResult<Boolean> {
        val map = mutableMapOf(
            "password" to CodeHelp.md5(password)
        )

        if(PatternHelp.isEmailAddress(phone)){
            map["email"] = phone
        }else{
            map["mobile"] = phone
        }
        return  apiService.setPassword(map)
    }

    /**
     * Both passwords are hashed; the new password is the first parameter and the current one the
     * second, so callers must keep that order.
     */
    suspend fun updatePassword(newPassword:String,password: String):BaseResult<Boolean> {
        val map = mutableMapOf(
            "password" to CodeHelp.md5(password),
            "newPassword" to CodeHelp.md5(newPassword)
        )
        return  apiService.updatePassword(map)
    }

    /**
     * The phone argument is placed under "email" as given, without the email-pattern test used by
     * the other methods.
     */
    suspend fun registerEmail(phone: String, password: String,countryCode:String,codeName :String):BaseResult<UserLoginResData> {
        val map = mutableMapOf(
            "email" to phone,
            "password" to CodeHelp.md5(password),
            "countryCode" to countryCode,
            "codeName" to codeName,
            "phoneType" to SystemUtil.getDeviceBrand()
        )
        return  apiService.registerEmail(map)
    }

    suspend fun getCountryCode() :BaseResult<List<CountryInfo>>{

        return apiService.getCountryCode()
    }

    /**
     * An immutable mapOf is enough here because no key is added conditionally.
     */
    suspend fun loginForOneClick(token: String) :BaseResult<UserLoginResData>{
        val map = mapOf(
            "token" to token,
            "phoneType" to SystemUtil.getDeviceBrand()
        )

        return apiService.loginForOneClick(map)
    }

    suspend fun loginForThirdPart(
        thirdPartId: String,
        nickname: String,
        headImgUrl: String,
        thirdPartType: String
    ):BaseResult<UserLoginResData> {
        val map = mapOf(
            "thirdPartId" to thirdPartId,
            "nickname" to nickname,
            "headImgUrl" to headImgUrl,
            "thirdPartType" to thirdPartType,
            "phoneType" to SystemUtil.getDeviceBrand()
        )

        return apiService.loginForThirdPart(map)
    }

    suspend fun removeAuthorization(phone: String, verifyCode: String):BaseResult<Boolean> {
        val map = mutableMapOf(
            "verifycode" to verifyCode
        )
        if(PatternHelp.isEmailAddress(phone)){
            map["email"] = phone
        }else{
            map["mobile"] = phone
        }

        return  apiService.removeAuthorization(map)
    }


    /**
     * The account is sent under the single key "account" whether it is an email address or a phone
     * number.
     */
    suspend fun checkVerifyCode(phone: String, verifyCode: String):BaseResult<Boolean> {
        val map = mutableMapOf(
            "account" to phone,
            "verifycode" to verifyCode
        )

        return apiService.checkVerifyCode(map)
    }

    /**
     * Only the email address is sent, with no verification code.
     */
    suspend fun bindEmail(email: String) :BaseResult<Boolean>{
        val map = mutableMapOf(
            "email" to email
            )

        return apiService.bindEmail(map)
    }

    /**
     * This map uses the key "codename" in lowercase, while the other maps use "codeName", and the
     * key strings are sent to the service exactly as written.
     */
    suspend fun bindPhone(mobile: String, verifycode: String, countryCode: String,codename: String) :BaseResult<Boolean>{
        val map = mutableMapOf(
            "mobile" to mobile,
        "verifycode" to verifycode,
        "countryCode" to countryCode,
        "codename" to codename
        )

        return apiService.bindPhone(map)
    }

}

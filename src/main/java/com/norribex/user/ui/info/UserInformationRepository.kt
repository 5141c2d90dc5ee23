/*
 * Puts the user-info remote and local sources behind one injected singleton. Local calls pass
 * straight through to UserInfoLocalSource. The two remote calls turn the server envelope into
 * Results: a successful envelope becomes success, and a failed one becomes an ApiError keyed by
 * its code. An exception thrown while reading the envelope becomes a result through
 * ExceptionHandle. saveUserInfo first packs its arguments into multipart parts.
 */
package com.norribex.user.ui.info

import android.text.TextUtils
import com.norribex.core.bean.SaveUserInfoResult
import com.norribex.core.bean.UserInfo
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.UserInfoBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.norribex.core.base.repository.BaseRepositoryBoth
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserInformationRepository @Inject constructor(
    userInfoRemoteSource: UserInfoRemoteDataSource,
    userInfoLocalSource: UserInfoLocalSource
) : BaseRepositoryBoth<UserInfoRemoteDataSource, UserInfoLocalSource>(userInfoRemoteSource, userInfoLocalSource) {

    /**
     * 缓存用户信息数据到数据库中
     */
    suspend fun cacheUserInfo(userInfo: UserInfoBean) {
        localDataSource.insertUserInfo(userInfo)
    }

    /**
     * 获取本地用户信息数据
     */
    suspend fun getLocalUserInfo(userId: String): UserInfoBean? {
        return localDataSource.getUserInfo(userId)
    }

    /**
     * 获取远程用户信息数据
     */
    suspend fun getRemoteUserInfo(userId: String): Results<UserInfo> {
        val result = remoteDataSource.getUserInfo()
        try {
            val code = result.code()
            val msg = result.msg()
            return if (result.isSuccess()) {
                // A success with no payload still returns success, carrying a UserInfo made by
                // calling the last reflected public constructor with no arguments. If that
                // constructor needs parameters, newInstance throws and the catch below handles it.
                if (result.data() == null) {
                    Results.success(UserInfo::class.java.constructors.last().newInstance() as UserInfo)
                } else {
                    Results.success(result.data)
                }
            } else {
                // The message comes from ErrorApi.valueOf2(code), not from the server's msg.
                Results.failure(
                    Errors.ApiError(
                        code,
                        ErrorApi.valueOf2(code).message
                    )
                )
            }

        } catch (e: Exception) {
            return ExceptionHandle.handleException(e)
        }
    }

    /**
     * 保存修改后的用户信息
     */
    suspend fun saveUserInfo(
        nickname: String,
        headImg: String,
        sex: String,
        birthday: String,
        height: Int,
        bodyWeight: Int
    ): Results<SaveUserInfoResult> {
        // Stays null unless a file exists at headImg, and is then passed to the remote source as
        // null.
        var headImgFile: MultipartBody.Part? = null
        val params = HashMap<String, RequestBody>()
        // Empty nickname, sex or birthday are left out of the map rather than sent as empty
        // fields.
        if(!TextUtils.isEmpty(nickname)){
            params.put("nickname", nickname.toRequestBody("multipart/form-data".toMediaTypeOrNull()))
        }
        if(!TextUtils.isEmpty(sex)){
            params.put("sex", sex.toRequestBody("multipart/form-data".toMediaTypeOrNull()))
        }
        if(!TextUtils.isEmpty(birthday)){
            params.put("birthday", birthday.toRequestBody("multipart/form-data".toMediaTypeOrNull()))
        }
        // Height and bodyWeight are always sent, so 0 goes out as the text "0".
        params.put("height", height.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull()))
        params.put("bodyWeight", bodyWeight.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull()))
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val header = File(headImg)
        if (header.exists()) {
            val multipartBody = header.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            builder.addFormDataPart("headImg", header.name, multipartBody)
            // The builder holds only the "headImg" part, so part(0) is that part with its
            // form-data name and file name.
            headImgFile = builder.build().part(0)
        }
        val result = remoteDataSource.saveUserInfo(params, headImgFile)
        try {
            val code = result.code()
            val msg = result.msg()

            return if (result.isSuccess()) {
                if (result.data() == null) {
                    // The same reflective fallback as getRemoteUserInfo, applied to
                    // SaveUserInfoResult.
                    Results.success(SaveUserInfoResult::class.java.constructors.last().newInstance() as SaveUserInfoResult)
                } else {
                    Results.success(result.data)
                }
            } else {
                Results.failure(
                    Errors.ApiError(
                        code,
                        ErrorApi.valueOf2(code).message
                    )
                )
            }
        } catch (e: Exception) {
            return ExceptionHandle.handleException(e)
        }
    }


}

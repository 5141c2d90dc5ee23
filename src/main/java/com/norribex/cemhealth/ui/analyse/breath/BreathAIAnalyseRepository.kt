/*
 * Combines a remote source for uploads and profile calls with a local source for stored user
 * records. Remote methods build multipart form fields, call the remote source, then turn its
 * response into a Results. A successful response gives its payload, or an object built by
 * reflection when the payload is null. A failed response gives an ApiError built from its code.
 * Exceptions thrown while reading the response go to ExceptionHandle. Local methods pass straight
 * through to UserInfoLocalDataSource.
 */
package com.norribex.cemhealth.ui.analyse.breath

import android.text.TextUtils
import javax.inject.Singleton
import javax.inject.Inject
import com.norribex.cemhealth.bean.UploadFileResultBean
import com.norribex.core.bean.SaveUserInfoResult
import com.norribex.core.bean.UserInfo
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.UserInfoBean
import com.norribex.core.base.repository.BaseRepositoryBoth
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The two sources are handed to BaseRepositoryBoth, whose remoteDataSource and localDataSource
 * properties the methods below use.
 */
@Singleton
class BreathAIAnalyseRepository @Inject constructor(
    userInfoRemoteSource: BreathRepository,
    userInfoLocalSource: UserInfoLocalDataSource
) : BaseRepositoryBoth<BreathRepository, UserInfoLocalDataSource>(
    userInfoRemoteSource,
    userInfoLocalSource
) {

    suspend fun insertUserInfo(bean: UserInfoBean) {
        localDataSource.insertUserInfo(bean)
    }

    /**
     * Sends fileType as a single form field named "fileType". The file part is passed on as given
     * and may be null.
     */
    suspend fun uploadFile(fileType: String, part: MultipartBody.Part?): Results<UploadFileResultBean> {
        val userMap = hashMapOf<String, RequestBody>()
        userMap["fileType"] = fileType
            .toString()
            .toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val result = remoteDataSource.uploadFile(userMap, part)
        // 处理请求结果
        return try {
            val code = result.code()
            val msg = result.msg()
            if (result.isSuccess()) {
                // A successful response with null data still yields a success, so callers never
                // receive a null payload here.
                if(result.data() == null){
                    // 无数据时用最后一个公开构造函数创建空对象
                    val constructors = UploadFileResultBean::class.java.constructors
                    // Calls the last entry of the constructors array with no arguments. If that
                    // constructor needs parameters, or the array is empty, the exception is caught
                    // below and routed to ExceptionHandle.
                    Results.success(constructors[constructors.size - 1].newInstance() as UploadFileResultBean)
                }else{
                    Results.success(result.data)
                }

            } else {
                // A non-success response becomes a failure carrying the response code and the
                // message that ErrorApi maps to that code.
                Results.failure(Errors.ApiError(code, ErrorApi.valueOf(code).message))
            }
        } catch (ex: Exception) {
            ExceptionHandle.handleException(ex)
        }
    }

    suspend fun getUserInfo(userId: String): UserInfoBean? {
        return localDataSource.getUserInfo(userId)
    }

    /**
     * Uses the same response handling as uploadFile, applied to the remote user-info call.
     */
    suspend fun getRemoteUserInfo(userId: String): Results<UserInfo> {

        val result = remoteDataSource.getUserInfo()
        // 处理请求结果
        return try {
            val code = result.code()
            val msg = result.msg()
            if (result.isSuccess()) {
                if(result.data() == null){
                    // 无数据时用最后一个公开构造函数创建空对象
                    val constructors = UserInfo::class.java.constructors
                    // Same null-data fallback as in uploadFile, here building a UserInfo.
                    Results.success(constructors[constructors.size - 1].newInstance() as UserInfo)
                }else{
                    Results.success(result.data)
                }

            } else {
                Results.failure(Errors.ApiError(code, ErrorApi.valueOf(code).message))
            }
        } catch (ex: Exception) {
            ExceptionHandle.handleException(ex)
        }

    }

    /**
     * Text fields go into a map of form parts, and the head image becomes an optional file part.
     * Both are sent in one call, and the response is handled as in uploadFile.
     */
    suspend fun saveUserInfo(
        nickname: String,
        headImgPath: String,
        sex: String,
        birthday: String,
        height: Int,
        bodyWeight: Int
    ): Results<SaveUserInfoResult> {
            val userMap = hashMapOf<String, RequestBody>()
            // TextUtils.isEmpty is true for null or "". Empty nickname, sex or birthday values are
            // left out of the request rather than sent blank.
            if (!TextUtils.isEmpty(nickname)) {
                userMap["nickname"] = nickname
                    .toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
            if (!TextUtils.isEmpty(sex)) {
                userMap["sex"] = sex
                    .toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
            if (!TextUtils.isEmpty(birthday)) {
                userMap["birthday"] = birthday
                    .toRequestBody("multipart/form-data".toMediaTypeOrNull())
            }
            // Height and weight are always sent, as decimal text. For example, height 170 becomes
            // the field value "170".
            userMap["height"] = height.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
            userMap["bodyWeight"] = bodyWeight.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())

            // The image part stays null unless a file exists at headImgPath, so a missing file
            // sends the request without an image.
            var part: MultipartBody.Part? = null
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            val headImg = File(headImgPath)
            if (headImg.exists()) {
                val requestFile = headImg.asRequestBody(("multipart/form-data").toMediaTypeOrNull())
                builder.addFormDataPart("headImg", headImg.name, requestFile)
                // A one-part form is built only to extract its first part, named "headImg" and
                // carrying the file's own name.
                part = builder.build().part(0)
            }

            val result = remoteDataSource.saveUserInfo(userMap, part)

            // 处理请求结果
            return try {
                val code = result.code()
                val msg = result.msg()
                if (result.isSuccess()) {
                    if(result.data() == null){
                        // 无数据时用最后一个公开构造函数创建空对象
                        val constructors = SaveUserInfoResult::class.java.constructors
                        Results.success(constructors[constructors.size - 1].newInstance() as SaveUserInfoResult)
                    }else{
                        Results.success(result.data)
                    }

                } else {
                    Results.failure(Errors.ApiError(code, ErrorApi.valueOf(code).message))
                }
            } catch (ex: Exception) {
                ExceptionHandle.handleException(ex)
            }
        }
}

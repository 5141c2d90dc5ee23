/*
 * Passes user info and file upload requests straight to ApiService and returns its BaseResult
 * unchanged; each function suspends, so callers run it from a coroutine.
 */
package com.norribex.cemhealth.ui.analyse.breath

import com.norribex.core.data.http.ApiService
import com.norribex.cemhealth.bean.UploadFileResultBean
import com.norribex.core.bean.SaveUserInfoResult
import com.norribex.core.bean.UserInfo
import com.norribex.core.http.BaseResult
import com.norribex.core.base.repository.IRemoteDataSource
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class BreathRepository @Inject constructor(
    val apiService: ApiService
) : IRemoteDataSource {


    suspend fun saveUserInfo(
        params: Map<String, @JvmSuppressWildcards RequestBody>,
        part: MultipartBody.Part?
    ): BaseResult<SaveUserInfoResult> {
        return apiService.save(params, part)
    }

    suspend fun getUserInfo(): BaseResult<UserInfo> {
        return apiService.getUserInfo()
    }

    suspend fun uploadFile(
        params: Map<String, @JvmSuppressWildcards RequestBody>,
        part: MultipartBody.Part?
    ): BaseResult<UploadFileResultBean> {
        return apiService.uploadFile(params, part)
    }
}

/*
 * Forwards user-profile reads and multipart profile saves straight to the injected UserApi and
 * returns its BaseResult wrappers unchanged.
 */
package com.norribex.user.ui.info

import api.UserApi
import com.norribex.core.bean.SaveUserInfoResult
import com.norribex.core.bean.UserInfo
import com.norribex.core.http.BaseResult
import com.norribex.core.base.repository.IRemoteDataSource
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserInfoRemoteDataSource @Inject constructor(
    val apiService: UserApi
) : IRemoteDataSource {
    /**
     * The file part is nullable and is handed to updateBaseInfo as is, alongside the text parts.
     */
    suspend fun saveUserInfo(
        params: Map<String, RequestBody>,
        file: MultipartBody.Part?
    ): BaseResult<SaveUserInfoResult> {
        return apiService.updateBaseInfo(params, file)
    }

    suspend fun getUserInfo(): BaseResult<UserInfo> {
        return apiService.getUserInfo()
    }
}

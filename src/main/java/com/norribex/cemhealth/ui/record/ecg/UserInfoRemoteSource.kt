/*
 * Wraps the user API for EcgRecordRepository. saveUserInfo sends form fields with an optional file
 * part to updateBaseInfo, and fetchUserInfo requests the profile without an id argument.
 */
package com.norribex.cemhealth.ui.record.ecg

import api.UserApi
import com.norribex.core.bean.SaveUserInfoResult
import com.norribex.core.bean.UserInfo
import com.norribex.core.http.BaseResult
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.norribex.core.base.repository.IRemoteDataSource

class UserInfoRemoteSource @Inject constructor(val apiService: UserApi) :
    IRemoteDataSource {

    suspend fun saveUserInfo(
        map: Map<String, RequestBody>,
        file: MultipartBody.Part?,
    ): BaseResult<SaveUserInfoResult> = apiService.updateBaseInfo(map, file)

    suspend fun fetchUserInfo(): BaseResult<UserInfo> = apiService.getUserInfo()
}

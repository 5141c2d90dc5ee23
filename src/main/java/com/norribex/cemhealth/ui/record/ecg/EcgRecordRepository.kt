/*
 * Loads a user's profile from the local database or the remote API and turns the remote reply into
 * a Results value. Both sources come from the base class as localDataSource and remoteDataSource.
 * The local read passes its result through unchanged, while the remote read maps a plain success,
 * a success with no data and a failure code to different Results.
 */
package com.norribex.cemhealth.ui.record.ecg

import com.norribex.core.bean.UserInfo
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.UserInfoBean
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import com.norribex.core.base.repository.BaseRepositoryBoth

@ViewModelScoped
class EcgRecordRepository @Inject constructor(
    userInfoRemoteSource: UserInfoRemoteSource,
    userInfoLocalSource: UserInfoLocalSource,
) :
    BaseRepositoryBoth<UserInfoRemoteSource, UserInfoLocalSource>(userInfoRemoteSource, userInfoLocalSource) {

    suspend fun getLocalUserInfo(userId: String): UserInfoBean? {
        return localDataSource.getUserInfo(userId)
    }

    /**
     * Exceptions from fetchUserInfo itself reach the caller, because it runs before the try. Only
     * errors raised while mapping the reply go through ExceptionHandle.
     */
    suspend fun getRemoteUserInfo(userId: String): Results<UserInfo> {
        val result = remoteDataSource.fetchUserInfo()
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // No data: fall back to an instance made by the last public constructor
                    val constructors = UserInfo::class.java.constructors
                    Results.success(constructors[constructors.size - 1].newInstance() as UserInfo)
                } else {
                    Results.success(result.data)
                }
            } else {
                Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
            }
        } catch (e: Exception) {
            ExceptionHandle.handleException(e)
        }
    }

}

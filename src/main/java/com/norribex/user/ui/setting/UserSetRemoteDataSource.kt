/*
 * Wraps the two settings network calls, unbinding a phone number and logging out, passing each
 * straight to ApiService and returning its raw BaseResult for the repository to interpret.
 */
package com.norribex.user.ui.setting

import com.norribex.core.base.repository.IRemoteDataSource
import com.norribex.core.data.http.ApiService
import com.norribex.core.http.BaseResult
import javax.inject.Inject

class UserSetRemoteDataSource@Inject constructor(
    private val apiService: ApiService
): IRemoteDataSource {
    suspend fun unBindPhone(mobile:String): BaseResult<Boolean> {
        return apiService.unBindPhone(mapOf("mobile" to mobile))
    }

    suspend fun logout():BaseResult<Boolean>{
        return apiService.logout()
    }
}

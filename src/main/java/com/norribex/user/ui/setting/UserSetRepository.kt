/*
 * Routes the settings work to two sources: reading, updating and clearing the user go to the local
 * database, while unbinding and logout go to the server. Both network methods turn a BaseResult
 * into Results the same way. Success carries the payload, or true when the payload is null, and
 * failure carries the code with the ErrorApi message for that code.
 */
package com.norribex.user.ui.setting

import com.norribex.core.base.repository.BaseRepositoryBoth
import com.norribex.dblibrary.bean.UserBean
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import javax.inject.Inject

class UserSetRepository @Inject constructor(
    localDataSource: UserSetLocalDataSource,
    remoteDataSource: UserSetRemoteDataSource
) : BaseRepositoryBoth<UserSetRemoteDataSource, UserSetLocalDataSource>(
    remoteDataSource,
    localDataSource) {

    suspend fun getUserInfo():UserBean{
        return localDataSource.getUserInfo();
    }

    suspend fun updateUserInfo(userBean:UserBean){
        localDataSource.updateUserInfo(userBean);
    }

    suspend fun unBindPhone(mobile:String): Results<Boolean> {
        // The request runs before the try, so an exception from the call itself reaches the caller
        // rather than ExceptionHandle.
        val result = remoteDataSource.unBindPhone(mobile)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // Successful response without payload: report success
                    Results.success(true)
                } else {
                    Results.success(result.data)
                }
            } else {
                // Maps the server's failure code to an ErrorApi entry, whose message goes into the
                // ApiError beside the raw code.
                val errorApi = ErrorApi.valueOf2(code)
                Results.failure(Errors.ApiError(code, errorApi.message))
            }
        } catch (e: Exception) {
            // Exceptions while reading the result become a Results from ExceptionHandle instead of
            // being rethrown.
            ExceptionHandle.handleException(e)
        }
    }

    suspend fun logout():Results<Boolean>{
        val result = remoteDataSource.logout()
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // Successful response without payload: report success
                    Results.success(true)
                } else {
                    Results.success(result.data)
                }
            } else {
                val errorApi = ErrorApi.valueOf2(code)
                Results.failure(Errors.ApiError(code, errorApi.message))
            }
        } catch (e: Exception) {
            ExceptionHandle.handleException(e)
        }
    }

    suspend fun clearUserInfo(){
        localDataSource.clearUserInfo()
    }
}

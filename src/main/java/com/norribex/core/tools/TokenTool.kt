/*
 * Refreshes the stored auth tokens in the background and logs the user out when the server reports
 * a token problem. startRefresh reads the user id and refresh token from the MMKV-backed
 * AppInfoRepository, runs refreshToken on the IO dispatcher through flowOn, and collects the
 * result on the main thread. A success writes both new tokens back to the repository. A
 * token-related API error, whether returned or thrown, calls logout, which wipes the stored user
 * data, closes all activities and opens the login route.
 */
package com.norribex.core.tools

import android.content.Context
import api.UserApi
import com.norribex.core.bean.RefreshTokenData
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import com.tencent.mmkv.MMKV
import com.norribex.core.event.ClearUserInfoEvent
import com.norribex.core.event.LogoutEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.logging.Logger as AppLogger
import com.norribex.cemhealth.repository.AppInfoRepository
import router.ARouterProvider
import com.norribex.core.utils.ActivityStack
import app.util.ApiServiceHolder
import org.greenrobot.eventbus.EventBus

object TokenTool {

    /**
     * SupervisorJob keeps one failed launch from cancelling this shared scope for later refreshes,
     * and the handler only logs anything still uncaught; Dispatchers.Main makes collect run on the
     * main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, throwable ->
            AppLogger.log("CoroutineExceptionHandler:" + throwable.message)
        }
    )

    /**
     * Stored user data is cleared before the login screen opens, so the new screen finds no tokens
     * left.
     */
    fun logout(context: Context) {
        clearUserInfo(context)
        ActivityStack.finishAllSafely()
        ARouterProvider.getInstance()
            .build("/login/login_activity")
            .navigation()
    }

    /**
     * Non-success codes become ApiError failures carrying the message from ErrorApi.valueOf2.
     * Exceptions thrown inside the try go through ExceptionHandle. An exception from the network
     * call itself, which sits before the try, reaches the catch operator in startRefresh instead.
     */
    private suspend fun refreshToken(
        apiService: UserApi,
        userInfoRepository: AppInfoRepository
    ): Results<RefreshTokenData> {
        val data = mapOf(
            "userId" to userInfoRepository.userId,
            "refresh_token" to userInfoRepository.refreshToken
        )
        val userApiBaseResult = apiService.refreshToken(data)
        return try {
            val code = userApiBaseResult.code()
            userApiBaseResult.msg()
            if (userApiBaseResult.isSuccess()) {
                val data1: RefreshTokenData? = userApiBaseResult.data()
                if (data1 == null) {
                    // No payload: fall back to an instance built from the last public constructor
                    val constructors =
                        RefreshTokenData::class.java.constructors.get(RefreshTokenData::class.java.constructors.size - 1)
                    // newInstance is given no arguments, so the chosen constructor must take none;
                    // otherwise reflection throws and the catch below returns a failure.
                    val policyInfo = constructors.newInstance() as RefreshTokenData
                    Results.success(policyInfo)
                } else Results.success(userApiBaseResult.data)
            } else {
                // For example, a code equal to ErrorApi.TOKEN_TIMEOUT.code yields a Failure that
                // the collector in startRefresh answers with logout.
                Results.failure(
                    Errors.ApiError(
                        code, ErrorApi.valueOf2(code).message
                    )
                )
            }
        } catch (e: Exception) {
            ExceptionHandle.handleException(e)
        }
    }

    private fun clearUserInfo(context: Context) {
        val userInfoRepository = AppInfoRepository.getInstance(MMKV.defaultMMKV())
        // The repository is cleared before ClearUserInfoEvent is posted, so subscribers already
        // see the emptied store.
        userInfoRepository.clear()
        EventBus.getDefault().post(ClearUserInfoEvent())
    }

    fun startRefresh(context: Context) {
        val userInfoRepository = AppInfoRepository.getInstance(MMKV.defaultMMKV())
        // Both the repository and the service are fetched on the calling thread; only the request
        // runs on IO.
        val apiService = ApiServiceHolder.getService(context)
        scope.launch {
            flow<Results<RefreshTokenData>> {
                emit(refreshToken(apiService, userInfoRepository))
            }.catch { throwable ->
                val exception: Results.Failure = ExceptionHandle.handleException(throwable)
                AppLogger.log("refresh token error:" + throwable.message)
                // Any token-related API error forces a logout
                if (exception.error is Errors.ApiError && ((exception.error as Errors.ApiError).code == ErrorApi.TOKEN_TIMEOUT.code
                        || (exception.error as Errors.ApiError).code == ErrorApi.TOKEN_NOT_EXITS.code
                        || (exception.error as Errors.ApiError).code == ErrorApi.TOKEN_ERROR.code
                        || (exception.error as Errors.ApiError).code == ErrorApi.TOKEN_NULL.code)
                ) {
                    println("token 过期")
                    logout(context)
                }
            }.flowOn(Dispatchers.IO).collect { result ->
                println("collect:" + result::class.java.simpleName)
                // Only a success stores new tokens; a returned token-related API error forces a logout.
                if (result is Results.Success) {
                    // Both tokens are replaced together, so the next refresh sends the refresh
                    // token returned here.
                    userInfoRepository.refreshToken = result.data.refresh_token
                    userInfoRepository.accessToken = result.data.access_token
                    println("collect: token updated")
                } else if (result is Results.Failure) {
                    val error = result.error
                    if (error is Errors.ApiError && (error.code == ErrorApi.TOKEN_TIMEOUT.code
                            || error.code == ErrorApi.TOKEN_NOT_EXITS.code
                            || error.code == ErrorApi.TOKEN_ERROR.code
                            || error.code == ErrorApi.TOKEN_NULL.code)
                    ) {
                        logout(context)
                    }
                }
            }

        }
    }

    fun postRefreshFlag() {
        // Posts a LogoutEvent built with false; nothing else in this object changes.
        EventBus.getDefault().post(LogoutEvent(false))
    }
}

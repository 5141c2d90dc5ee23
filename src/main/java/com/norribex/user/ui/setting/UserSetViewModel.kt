/*
 * Backs the user settings screen by loading the stored user, unbinding a phone number and logging
 * out, with each outcome published on its own SharedFlow for the UI to collect. Server calls go
 * through launchWithErrorToast as a request block followed by two callbacks, and local storage
 * work runs on Dispatchers.IO. Logout clears the stored user and emits true both in the second
 * callback and on a Success result.
 */
package com.norribex.user.ui.setting

import android.content.Context
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.UserBean
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

@HiltViewModel
class UserSetViewModel @Inject constructor(@ApplicationContext context: Context) : BaseViewModel(context) {

    @Inject
    lateinit var userSetRepository: UserSetRepository

    /**
     * These flows have no replay or buffer, so emit waits for current collectors and a value
     * emitted while nothing collects is dropped; the screen must start collecting before it
     * triggers a call.
     */
    private val userInfoResult = MutableSharedFlow<UserBean>()
    val userInfoState: SharedFlow<UserBean> = userInfoResult

    private val removeMobileResult = MutableSharedFlow<Boolean>()
    val removeMobileState: SharedFlow<Boolean> = removeMobileResult

    private val logoutResult = MutableSharedFlow<Boolean>()
    val logoutState: SharedFlow<Boolean> = logoutResult

    fun logout() {
        launchWithErrorToast(
            {
                userSetRepository.logout()
            }, {
                // Local data is cleared even when the server call fails
                withContext(Dispatchers.IO) {
                    clearLocalData()
                }
                logoutResult.emit(true)
            }, { data ->
                when (data) {
                    is Results.Failure -> {
                        println("Failure${data.error.message}")
                    }
                    is Results.Success -> {
                        println("Success${data.data}")
                        withContext(Dispatchers.IO) {
                            clearLocalData()
                        }
                        logoutResult.emit(true)
                    }
                }
            }
        )
    }

    /**
     * A Failure result only prints the error and emits nothing, so removeMobileState gets no value
     * in that case.
     */
    fun removeMobile(mobile: String) {
        launchWithErrorToast(
            {
                userSetRepository.unBindPhone(mobile)
            }, {
            }, { data ->
                when (data) {
                    is Results.Failure -> {
                        println("Failure${data.error.message}")
                    }
                    is Results.Success -> {
                        println("Success${data.data}")
                        // Only a true result touches local data: the stored user is reloaded, its
                        // mobile set to an empty string and saved back before the UI hears
                        // success, and false emits nothing.
                        if (data.data){
                            withContext(Dispatchers.IO) {
                                val data = userSetRepository.getUserInfo()
                                data.mobile=""
                                userSetRepository.updateUserInfo(data)
                            }
                            removeMobileResult.emit(true)
                        }

                    }
                }
            }
        )
    }

    private suspend fun clearLocalData(){
        userSetRepository.clearUserInfo()
    }

    fun getUserInfo() {
        launchInScope {
            withContext(Dispatchers.IO) {
                val data = userSetRepository.getUserInfo()
                // The emit runs inside the IO context, so it suspends an IO thread until
                // collectors take the value.
                userInfoResult.emit(data)
            }
        }
    }

}

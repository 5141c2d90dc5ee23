/*
 * Loads and saves the user's profile for a screen. Each request runs through launchWithErrorToast,
 * whose loader calls UserInformationRepository. A success result is written to the local cache and
 * to AppInfoRepository's avatar and nickname before it is emitted. Observers read from two
 * replay-1 shared flows, so a late subscriber still receives the latest profile or save outcome.
 * The error handlers emit the locally cached profile for a load and null for a save.
 */
package com.norribex.user.ui.info

import android.content.Context
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.bean.SaveUserInfoResult
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.UserInfoBean
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import app.logging.Logger

@HiltViewModel
class UserInformationViewModel @Inject constructor(@ApplicationContext context: Context) : BaseViewModel(context) {
    /**
     * Field-injected and lateinit, so both repositories must be injected before loadUserInfo or
     * saveUserInfo is called, otherwise access throws.
     */
    @Inject
    lateinit var userInformationRepository: UserInformationRepository

    @Inject
    lateinit var userInfoRepository: AppInfoRepository

    /**
     * A replay of 1 keeps only the most recent profile for new collectors.
     */
    private val mutableUserInfo = MutableSharedFlow<UserInfoBean?>(1)
    val userInfo : SharedFlow<UserInfoBean?> = mutableUserInfo

    fun loadUserInfo(userId: String) {
        launchWithErrorToast(
            dataLoader = {
                Logger.debug("getUserInfo")
                userInformationRepository.getRemoteUserInfo(userId)
            },
            errorHandler = { _ ->
                val localUserInfo = userInformationRepository.getLocalUserInfo(userId)
                mutableUserInfo.emit(localUserInfo)
            },
            collector = { result ->
                when (result) {
                    is Results.Success -> {
                        // 数据同步，
                        withContext(Dispatchers.IO) {
                            // The whole sync runs inside Dispatchers.IO, so the cache write and
                            // the read-back below stay off the caller's thread.
                            val data = result.data
                            // 更新本地的用户信息
                            val userInfoBean = UserInfoBean(
                                data.userId,
                                data.nickname,
                                data.sex,
                                data.headImgUrl,
                                data.birthday,
                                data.bodyWeight,
                                data.height
                            )
                            // The cache is written before the local read further down, so the
                            // emitted value is the stored row rather than the network object.
                            userInformationRepository.cacheUserInfo(userInfoBean)
                            // AppInfoRepository is updated too, so avatar and nickname held there
                            // match the fresh server data.
                            userInfoRepository.updateAvatar(data.headImgUrl)
                            userInfoRepository.updateNickname(data.nickname)
                            // 显示
                            val localUserInfo = userInformationRepository.getLocalUserInfo(userId)
                            mutableUserInfo.emit(localUserInfo)
                        }
                    }
                    is Results.Failure -> {

                    }
                }
            }
        )
    }

    /**
     * Null here marks a save whose error handler ran, while a non-null value is the server's save
     * result.
     */
    private val mutableSaveResult = MutableSharedFlow<SaveUserInfoResult?>(1)
    val saveResult : SharedFlow<SaveUserInfoResult?> = mutableSaveResult
    fun saveUserInfo(
        nickName: String, headImgFile: String,  sex: String,  birthday: String,  height: Int,  weight: Int) {

        launchWithErrorToast(
            dataLoader = {
                Logger.debug("saveUserInfo")
                userInformationRepository.saveUserInfo(nickName, headImgFile, sex, birthday, height, weight)
            },
            errorHandler = { _ ->
                mutableSaveResult.emit(null)
            },
            collector = { result ->
                when (result) {
                    is Results.Success -> {
                        // 数据同步，
                        val data = result.data
                        // The id comes from AppInfoRepository and the avatar URL from the server
                        // result, while the other fields come from the caller's inputs. Weight is
                        // passed before height, the same order as bodyWeight and height in
                        // loadUserInfo.
                        val userInfo = UserInfoBean(
                            userInfoRepository.getUserId(),
                            nickName,
                            sex,
                            data.headImgUrl,
                            birthday,
                            weight,
                            height

                        )
                        userInformationRepository.cacheUserInfo(userInfo)
                        userInfoRepository.updateAvatar(data.headImgUrl)
                        userInfoRepository.updateNickname(nickName)
                        // The result is emitted last, after both repositories are updated, so
                        // observers reacting to it see the new local data.
                        mutableSaveResult.emit(data)
                    }
                    is Results.Failure -> {

                    }
                }
            }
        )
    }
}

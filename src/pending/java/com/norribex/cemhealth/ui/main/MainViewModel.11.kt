package com.norribex.cemhealth.ui.main

import appinfo.AppInfoRepository
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.HomeStatisticsBean
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.UserInfoBean
import com.norribex.health.ai.AIChatService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import logger.Logger
import logging.AppLogger

@HiltViewModel
class MainViewModel @Inject constructor() : BaseViewModel() {
    var conversationId: String = ""
    var conversationId2: String = ""

    /**
     * Set by injection after construction; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: MainRepository

    @Inject
    lateinit var userSession: AppInfoRepository

    // 设备列表
    private val deviceListState: MutableSharedFlow<List<DeviceBean>> = MutableSharedFlow(1)

    // 首页图表数据
    val homeStatisticsFlow: SharedFlow<Pair<HomeStatisticsBean, List<DataRecordGroupBean>>> = statisticsState

    val deleteFlow: SharedFlow<Pair<String, Boolean>> = deleteState

    /**
     * No replay: values emitted before a collector subscribes are lost, unlike deviceListState,
     * which keeps the last list.
     */
    private val recordIdsState = MutableSharedFlow<Pair<Long, List<String>>>()

    // ------------------------- 用户信息相关 --------------------------------
    val userInfoFlow: SharedFlow<UserInfoBean> = userInfoState

    val uploadResult = MutableSharedFlow<UploadResult>()
    // ------------------------- 用户信息相关 -------------------------------

    // ------------------------- 聊天相关 --------------------------------

    // 新建会话列表
    val conversationListFlow: SharedFlow<Pair<Boolean, List<ConversationListBean>>> = conversationsState

    /**
     * 当前会话消息
     */
    private val chatMessages = MutableSharedFlow<List<BaseChatMessage>>()
    val chatMessagesFlow: SharedFlow<List<BaseChatMessage>> = chatMessages


    /**
     * 聊天状态
     */
    val isLoadingFlow: SharedFlow<Boolean> = loadingState

    /**
     * Public and mutable, so callers outside the view model can also emit questions.
     */
    val chatQuestions = MutableSharedFlow<List<ChatQuestion>>()
    val chatQuestionsFlow: SharedFlow<List<ChatQuestion>> = chatQuestions
    // ------------------------- 聊天相关 --------------------------------

    /**
     * 结束会话
     */
    fun cancelConversation(chatId: String) {
        // The result is only logged; both callbacks ignore the outcome and no success message is
        // requested.
        launchWithErrorToast(
            requestBlock = {
                val result = AIChatService.cancelConversation(
                    getCurrentThinking(),
                    chatId,
                    getCurrentDeviceId()
                )
                AppLogger.d("cancelConversationResult:${result}")
            },
            failureCallback = { _, _ -> },
            successCallback = { _, _ -> },
            requireSuccessMsg = false
        )
    }

    /**
     * 用户信息
     */
    fun getUserInfo(userId: String) {
        // Remote fetch comes first; on failure the locally stored user is emitted instead, so
        // collectors of userInfoFlow still receive a value.
        launchWithErrorToast(
            requestBlock = {
                Logger.d("getUserInfo")
                repository.getRemoteUserInfo(userId)
            },
            failureCallback = { code, e ->
                // 请求失败，从本地数据库获取用户信息
                val localUserInfo = repository.getLocalUserInfo(userId)
                userInfoState.emit(localUserInfo)
            },
            successCallback = { code, result ->
                if (result is Results.Success) {
                    // Only a Results.Success is passed on, and on the main dispatcher; any other
                    // result emits nothing.
                    withContext(Dispatchers.Main) {
                        GetUserInfoCoroutine(result, this@MainViewModel, userId)
                    }
                } else if (result is Results.Failure) {

                }
            },
            requireSuccessMsg = false
        )
    }

    fun clearPendingText() {
        // Only conversationId is reset here; conversationId2 keeps its value.
        conversationId = ""
    }

    // 语音引擎
    fun getVoiceEngine() {
        // On failure null is emitted, so collectors learn there is no engine instead of waiting
        // indefinitely.
        launchWithErrorToast(
            requestBlock = {
                repository.getVoiceEngine()
            },
            failureCallback = { code, e ->
                voiceEngineState.emit(null)
            },
            successCallback = { code, result ->
                if (result is Results.Success) {
                    withContext(Dispatchers.Main) {
                        GetVoiceEngineCoroutine(result, this@MainViewModel)
                    }
                } else if (result is Results.Failure) {

                }
            },
            requireSuccessMsg = false,
            false
        )
    }

    val sessionId: String
}

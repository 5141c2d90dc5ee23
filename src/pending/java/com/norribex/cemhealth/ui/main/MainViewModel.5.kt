package com.norribex.cemhealth.ui.main

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import appinfo.AppInfoRepository
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChatMessageStatus
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.MessageEvent
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.cemhealth.ui.family.FamilyRepository
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.http.Results
import com.norribex.core.logger.logDebug
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DtTempSettingBean
import com.norribex.dblibrary.bean.UserInfoBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.continue__2
import kotlinx.coroutines.flow.this__2
import kotlinx.coroutines.launch
import kotlinx.coroutines.v_2
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor() : BaseViewModel() {

    var stateFlag = false

    @Inject
    lateinit var chatRepository: MainRepository

    @Inject
    lateinit var userSession: AppInfoRepository

    @Inject
    lateinit var familyRepository: FamilyRepository

    @Inject
    lateinit var database: HealthRoomDatabase

    /**
     * With replay = 1, a late collector gets the latest device list at once.
     */
    val deviceListState = MutableSharedFlow<List<DeviceBean>>(replay = 1)

    /**
     * There is no replay, so a refresh result emitted while nothing collects is lost.
     */
    private val refreshState = MutableSharedFlow<Boolean>()

    val refreshFlow: this__2<Boolean> = refreshState

    lateinit var tempSettingFlow: continue__2<DtTempSettingBean>

    /**
     * User info uses the same replay rule.
     */
    private val userInfoState = MutableSharedFlow<UserInfoBean>(replay = 1)

    val userInfoFlow: this__2<UserInfoBean> = userInfoState

    val jobsByKey = HashMap<String, Job>()

    val uploadResultState = MutableSharedFlow<UploadResult>()

    private val conversationsState = MutableSharedFlow<Pair<Boolean, List<ConversationListBean>>>()

    val conversations: this__2<Pair<Boolean, List<ConversationListBean>>> = conversationsState

    val conversationIds: this__2<Pair<Boolean, List<String>>> = conversationIdsState

    private val chatMessages = MutableSharedFlow<List<BaseChatMessage>>()

    val messages: this__2<List<BaseChatMessage>> = chatMessages

    val loading: this__2<Boolean> = loadingState

    private val questionsState = MutableSharedFlow<List<ChatQuestion>>()

    val questions: this__2<List<ChatQuestion>> = questionsState

    var conversationId = ""

    fun getBpRemoteRecordList(deviceId: String, loading: Boolean, loadMore: Boolean) {
        // Asks only for records newer than the latest local one. With no local record the
        // timestamp is 0, so all remote records are requested. Upload runs only when loadMore is
        // true, and then even if the fetch failed.
        launchRequest(requestBlock = {
            val lastEntity = chatRepository.getBloodPressureRecord(
                userSession.getUserId(),
                deviceId, true
            )
            // Fetch only records newer than the latest local one
            val lastTimestamp = lastEntity?.timestamp ?: 0L
            chatRepository.getRemoteBpRecordList(deviceId, lastTimestamp)
        }, failureAction = {
            if (!loadMore) {
                refreshState.emit(false)
                return@launchRequest
            }
            upload(deviceId, false)
        }, successAction = { results ->
            if (results !is Results.Success) {
                // A result that is not a success counts as a failed refresh, so saving and upload
                // are skipped.
                refreshState.emit(false)
                return@launchRequest
            }
            saveRemoteBpRecords(results.data)
            if (loadMore) {
                upload(deviceId, true)
                return@launchRequest
            }
            refreshState.emit(true)
        }, loading = loading)
    }

    fun startNewChat() {
        // This acts only when a conversation is open, because an empty id already means a new
        // chat.
        if (!TextUtils.isEmpty(conversationId)) {
            conversationId = ""
            getAISimilarQuestions()
            viewModelScope.launch {
                loadingState.emit(true)
            }
        }
    }

    fun getConversationDetail(conversationId: String, isLast: Boolean) {
        launchRequest(requestBlock = {
            userSession.getUserId()
            delay(200)
            chatRepository.getConversationDetail(conversationId)
        }, failureAction = {
            chatMessages.emit(emptyList())
        }, successAction = { results ->
            when (results) {
                is Results.Success -> {
                    val data = results.data
                    withContext(v_2.for__4()) {
                        // Null data still emits an empty list, so collectors always get a result.
                        val list = data?.map {
                            it.getConversationDetailBeanChatMessage()
                        } ?: emptyList()
                        chatMessages.emit(list)
                        // Loading is cleared only for the load marked last, so earlier loads keep
                        // the indicator on.
                        if (isLast) {
                            loadingState.emit(false)
                        }
                    }
                }
                is Results.Failure -> {}
            }
        }, loading = false)
    }

    fun stopAnswer(messageId: String) {
        jobsByKey.get(messageId)?.let {
            logDebug("stopAnswer:$messageId")
            // A job that has already finished or been cancelled is left alone, so no stop event is
            // emitted and the state is not reset.
            if (it.isCompleted || it.isCancelled) {
                return@let
            }
            logDebug("stopAnswer2:$messageId")
            it.cancel(null)
            viewModelScope.launch {
                messageEventState.emit(
                    MessageEvent(messageId, "", "", ChatMessageStatus.USER_STOP_ANSWER)
                )
            }
            resetState()
        }
    }
}

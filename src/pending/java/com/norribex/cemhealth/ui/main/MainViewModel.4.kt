package com.norribex.cemhealth.ui.main

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.bean.ChatMessageStatus
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.CozeBotBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.FamilyHealthReminderBean
import com.norribex.cemhealth.bean.HomeBpStatisticsBean
import com.norribex.cemhealth.bean.HomeDtStatisticsBean
import com.norribex.cemhealth.bean.HomeStatisticsBean
import com.norribex.cemhealth.bean.MessageEvent
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.cemhealth.bean.VoiceEngineInfo
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.ext.runOnMain
import com.norribex.core.http.Results
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.norribex.dblibrary.bean.DtTempSettingBean
import com.norribex.health.ai.AIChatService
import com.norribex.health.ai.bean.ConversationData
import com.norribex.health.ai.network.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import logger.AppLogger
import repository.AppInfoRepository

@HiltViewModel
class MainViewModel @Inject constructor() : BaseViewModel() {

    val isLoadingFlow: Flow<Boolean> = loadingState

    private val _conversationListFlow = MutableSharedFlow<Pair<Boolean, List<ConversationListBean>>>()
    val conversationListFlow: Flow<Pair<Boolean, List<ConversationListBean>>> =
        _conversationListFlow

    private val _chatMessagesFlow = MutableSharedFlow<List<BaseChatMessage>>()

    private val _chatQuestionsFlow= MutableSharedFlow<List<ChatQuestion>>()
    val chatQuestionsFlow: Flow<List<ChatQuestion>> = _chatQuestionsFlow
    /**
     * replay = 1 lets a collector that subscribes late still receive the latest reminder.
     */
    private val _familyHealthReminderFlow = MutableSharedFlow<FamilyHealthReminderBean>(replay = 1)
    val familyHealthReminderFlow: Flow<FamilyHealthReminderBean> = _familyHealthReminderFlow
    val voiceEngineInfoFlow = MutableStateFlow<VoiceEngineInfo?>(null)


    @Inject
    lateinit var chatRepository: MainRepository

    var conversationId = ""

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    @Inject
    lateinit var database: HealthRoomDatabase

    /**
     * replay = 1 keeps the last device list for new collectors.
     */
    private val deviceListFlow = MutableSharedFlow<List<DeviceBean>>(replay = 1)

    private val statisticsState = MutableSharedFlow<Pair<HomeStatisticsBean,List<DataRecordGroupBean>>>()
    val homeStatisticsFlow: Flow<Pair<HomeStatisticsBean,List<DataRecordGroupBean>>> = statisticsState

    private val busyFlow2 = MutableSharedFlow<Boolean>()
    val busyFlow: Flow<Boolean> = busyFlow2


    val bloodPressureStatisticsFlow: Flow<Pair<List<BloodPressureRecordBean>, HomeBpStatisticsBean>> = bpStatisticsFlow

    private val _dtStatisticsFlow = MutableSharedFlow<Pair<List<DtTempRecordBean>, HomeDtStatisticsBean>>()

    private lateinit var dotTemperatureSettingFlow: MutableStateFlow<DtTempSettingBean>

    private val dataRecordGroupFlow2: Flow<List<DataRecordGroupBean>> = dataRecordGroups2

    private val activeJobs = HashMap<String, Job>()
    private val _uploadResultFlow = MutableSharedFlow<UploadResult>()
    val uploadResultFlow: Flow<UploadResult> = _uploadResultFlow

    fun selectDataDays(userId:String,deviceId:String, chartTimeRange: ChartTimeRange, currentTime: Long) {
        launchInScope {
            // The day query runs on IO; the result is emitted back on the launching scope.
            val dataDays = withContext(Dispatchers.IO) {
                deviceId.SelectDataDays(userId,chartTimeRange)
            }
            // currentTime is paired with the days so the collector knows which point in time they
            // belong to.
            timeGroupState.emit(currentTime to dataDays)
        }
    }

    fun getBpStatisticsFlow(): Flow<Pair<List<BloodPressureRecordBean>, HomeBpStatisticsBean>> {
        return bloodPressureStatisticsFlow
    }

    fun sendMessage(
        inputContent: String,
        imageUrls: List<String>?,
        fileUrls: List<String>?,
        messageId: String,
        isThink: Boolean,
        optionType: String
    ) {
        Log.d("CHAT_DEBUG", "sendMessage called with ID: $messageId")
        // 检查 scope 是否活跃
        if (!viewModelScope.isActive) {
            Log.e("ViewModelScopeCheck", "ViewModelScope is cancelled! Cannot start new coroutines.")
            return // 如果已取消，直接返回，防止发送请求
        }
        // Any earlier send still running under the same messageId is cancelled first, so a resend
        // replaces its stream instead of running alongside it.
        activeJobs[messageId]?.cancel()
        // Runs on IO; toasts and error callbacks are posted back with runOnMain.
        val sendJob = viewModelScope.launch(Dispatchers.IO) {
            // Bot details are fetched only while either value is still empty; after a successful
            // load, later sends reuse them.
            if (TextUtils.isEmpty(currentAnswer) || TextUtils.isEmpty(currentThinking)) {
                val results = loadCozeBot()
                when (results) {
                    is Results.Success -> {
                        val coze = (results as Results.Success<CozeBotBean>).data
                        currentAnswer = coze.botId
                        currentThinking = coze.token
                        currentMac = coze.deviceId
                    }
                    is Results.Failure -> {
                        val message = results.error.message
                        runOnMain { message.onError() }
                        // Each failure path that stops the send emits ANSWER_ERROR for this
                        // messageId.
                        messageEventState.emit(MessageEvent(messageId, "", "", ChatMessageStatus.ANSWER_ERROR))
                        return@launch
                    }
                }
            }
            // A successful load can still leave these empty, so this is checked again before any
            // chat call is made.
            if (TextUtils.isEmpty(currentAnswer) || TextUtils.isEmpty(currentThinking)) {
                runOnMain { "".onAnswerError() }
                return@launch
            }
            if (TextUtils.isEmpty(currentDeviceId)) {
                val result = AIChatService.createConversation(
                    currentThinking,
                    currentAnswer,
                    appInfoRepository.getAppId()
                )
                AppLogger.Logger.d("createConversation:$result")
                when (result) {
                    is Result.Success -> {
                        val data: ConversationData? = result.data.data
                        // A response without data leaves an empty id rather than null.
                        currentQuestion = data?.id ?: ""
                    }
                    is Result.Failure -> {
                        runOnMain { result.error.onError() }
                        messageEventState.emit(MessageEvent(messageId, "", "", ChatMessageStatus.ANSWER_ERROR))
                        return@launch
                    }
                }
            }
            AppLogger.Logger.d("setVariables:${appInfoRepository.getAppId()},$isThink,")
            val setVariablesResult = AIChatService.setVariables(
                currentThinking,
                currentAnswer,
                appInfoRepository.getAppId(),
                currentMac,
                isThink,
                optionType,
            )
            AppLogger.Logger.d("setVariables:$setVariablesResult")
            // Variables must be set before the message is sent; on failure nothing is sent.
            if (setVariablesResult is Result.Failure) {
                runOnMain { setVariablesResult.error.onErrorTwo() }
                messageEventState.emit(MessageEvent(messageId, "", "", ChatMessageStatus.ANSWER_ERROR))
                return@launch
            }
            isRecording = false
            streaming = false
            val chatFlow = AIChatService.sendMessage(
                currentThinking,
                currentDeviceId,
                currentAnswer,
                appInfoRepository.getAppId(),
                inputContent,
                fileUrls, imageUrls,messageId
            )
            // Cleared just before collection starts, so thinking text from a previous reply is not
            // mixed into this one.
            thinkingBuffer.clear()
            // Collecting is what starts the stream; every event is handled in onEach, so the
            // collect block stays empty.
            chatFlow
                .onEach { event ->
                    handleChatEvent(event)
                }
                .catch { throwable ->
                    throwable.onError()
                    // A stream error still closes the message with ANSWER_DONE and empty content,
                    // not ANSWER_ERROR.
                    messageEventState.emit(MessageEvent(
                        messageId = messageId,
                        content = "",
                        deviceId = "",
                        status = ChatMessageStatus.ANSWER_DONE
                        ))
                }
                .collect {
                }
        }
        // Stored under its messageId so that a later call with the same id can cancel it.
        activeJobs[messageId] = sendJob
    }
}

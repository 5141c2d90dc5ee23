/*
 * Serves the main screen as a Hilt view model. It loads devices, blood pressure, temperature, ECG
 * and general records, user info, reminders and the voice engine through the injected
 * repositories, and hands each result to screens through shared or state flows. Most requests run
 * through launchRequest or launchGo, whose error and result blocks decide what is emitted. The AI
 * chat keeps shared state in fields: the bot id, token and device id from getCozeBot, the current
 * conversation id, and a stream buffer that receiveChatSSEMessage splits into thinking and answer
 * text. sendMessage needs credentials and a conversation before it streams, and stopAnswer cancels
 * a send by its message id.
 */
package com.norribex.cemhealth.ui.main

import holder.UploadStatusHolder

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import app.answer.AnswerState
import app.logging.Logger
import com.norribex.cemhealth.repository.AppInfoRepository
import bloodpressure.BloodPressureLevel
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.bean.ChatFile
import com.norribex.cemhealth.bean.ChatMessageStatus
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationDetailBean
import com.norribex.core.http.BaseResult
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.CozeBotBean
import com.norribex.cemhealth.bean.DataRecordChildBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.EcgHttpListRecordBean
import com.norribex.cemhealth.bean.FamilyHealthReminderBean
import com.norribex.cemhealth.bean.FilePartGson
import com.norribex.cemhealth.bean.HomeBpStatisticsBean
import com.norribex.cemhealth.bean.HomeDtStatisticsBean
import com.norribex.cemhealth.bean.HomeStatisticsBean
import com.norribex.cemhealth.bean.ImagePartGson
import com.norribex.cemhealth.bean.MessageEvent
import com.norribex.cemhealth.bean.MessagePartGson
import com.norribex.cemhealth.bean.TextPartGson
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.cemhealth.bean.VoiceEngineInfo
import com.norribex.cemhealth.tools.BloodPressureClassifier
import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.cemhealth.tools.DeviceInfoTools
import com.norribex.cemhealth.tools.GzipArrayCodec
import com.norribex.cemhealth.tools.JsonValidator
import com.norribex.cemhealth.tools.MessagePartDeserializer
import com.norribex.cemhealth.tools.RecordDataTool
import com.norribex.cemhealth.ui.family.FamilyRepository
import com.norribex.core.base.BaseApp
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.bean.BpHttpListRecordBean
import com.norribex.core.ext.postOnMainThread
import com.norribex.core.ext.showToastRes
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.BloodPressureAvgBean
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DeviceSyncTimeBean
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.norribex.dblibrary.bean.DtTempSettingBean
import com.norribex.dblibrary.bean.EcgMeasureRecordBean
import com.norribex.dblibrary.bean.RecordBean
import com.norribex.dblibrary.bean.UserInfoBean
import com.norribex.health.ai.AIChatService
import com.norribex.health.ai.bean.ChatSSEEvent
import com.norribex.health.ai.bean.ConversationData
import com.norribex.health.ai.network.Result
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor(@ApplicationContext context: Context) :
    BaseViewModel(context) {

    /**
     * Field-injected after construction, so this and the other injected fields must not be read
     * from the constructor or an init block.
     */
    @Inject
    lateinit var mainRepository: MainRepository

    @Inject
    lateinit var familyRepository: FamilyRepository

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    @Inject
    lateinit var healthRoomDatabase: HealthRoomDatabase

    /**
     * chatRepository, repository and mainRepository name the same injected object, and userSession
     * is appInfoRepository. Each getter reads the lateinit field, so none may be used before
     * injection.
     */
    val chatRepository: MainRepository get() = mainRepository
    val repository: MainRepository get() = mainRepository
    val userSession: AppInfoRepository get() = appInfoRepository

    @Volatile
    private var dataLoaded = false

    var isRequesting = false
    /**
     * Cleared together with thinkingFinished at the start of each stream in sendMessage.
     */
    private var isThinking = false
    private var thinkingFinished = false
    var pageIndex = 0
    var stateFlag = false
    private var isBusy: Boolean = false
    private var isLoading = false

    @Volatile
    var isRunning = false

    /** 设备列表 */
    val deviceListFlow = MutableSharedFlow<List<DeviceBean>>(replay = 1)
    /**
     * With replay = 1 the last list is kept, so a screen that subscribes late still gets the
     * devices from loadDeviceList, updateDevices or the local fallback.
     */
    val deviceList: SharedFlow<List<DeviceBean>> = deviceListFlow

    //数据统计
    private val statisticsState = MutableSharedFlow<Pair<HomeStatisticsBean, List<DataRecordGroupBean>>>()
    /**
     * Carries the summary together with the record groups built by getHomeStatistics or
     * loadRecordListCoroutine.
     */
    val homeStatisticsFlow: SharedFlow<Pair<HomeStatisticsBean, List<DataRecordGroupBean>>> = statisticsState

    private val loadingState2 = MutableSharedFlow<Boolean>()
    /**
     * getLoadingFlow returns this same flow.
     */
    val busyFlow: SharedFlow<Boolean> = loadingState2

    //血压统计，
    internal val bpStatisticsFlow = MutableSharedFlow<Pair<List<BloodPressureRecordBean>, HomeBpStatisticsBean>>()
    /**
     * bpStatisticsFlow2, bloodPressureStatisticsFlow and getBpStatisticsFlow all expose the one
     * bpStatisticsFlow, which has no replay.
     */
    val bpStatisticsFlow2: SharedFlow<Pair<List<BloodPressureRecordBean>, HomeBpStatisticsBean>> = bpStatisticsFlow
    val bloodPressureStatisticsFlow: Flow<Pair<List<BloodPressureRecordBean>, HomeBpStatisticsBean>> = bpStatisticsFlow

    /**
     * Carries per-device results as deviceId to success. getBpRemoteRecordList with loadMore and
     * syncDataDaysList emit here, and getToast returns the same flow.
     */
    internal val deleteState =
        MutableSharedFlow<Pair<String, Boolean>>()
    val deleteFlow: SharedFlow<Pair<String, Boolean>> = deleteState

    /**
     * Receives true or false from getBpRemoteRecordList when it is called without loadMore.
     */
    private val refreshState = MutableSharedFlow<Boolean>()

    val refreshFlow: SharedFlow<Boolean> = refreshState

    /** Page events: each asks the main screen to open the add-device page. */
    private val pageState = MutableSharedFlow<Boolean>()

    fun pageEvents(): SharedFlow<Boolean> = pageState

    /**
     * Pairs the currentTime passed to selectDataDays with the day list it found, so a collector
     * can tell which request a reply belongs to.
     */
    private val recordIdsFlow = MutableSharedFlow<Pair<Long, List<String>>>()
    val syncStatusFlow: SharedFlow<Pair<Long, List<String>>> = recordIdsFlow

    //dt体温统计数据源
    internal val dtStatisticsFlow = MutableSharedFlow<Pair<List<DtTempRecordBean>, HomeDtStatisticsBean>>()
    /**
     * A read-only view of dtStatisticsFlow.
     */
    val dtStatisticsFlow2: SharedFlow<Pair<List<DtTempRecordBean>, HomeDtStatisticsBean>> = dtStatisticsFlow

    var dtTempRecords: MutableList<DtTempRecordBean> = ArrayList()

    /**
     * 体温测量设置
     */
    internal var dtTempSetting = MutableStateFlow(
        DtTempSettingBean(0, "")
    )
    /**
     * A StateFlow, so it always has a value. It holds the placeholder built at construction until
     * refreshDeviceSettings stores a loaded setting.
     */
    val dtTempSettingFlow: StateFlow<DtTempSettingBean> = dtTempSetting
    /**
     * MAC → 设置. ConcurrentHashMap lets different threads read and write cached settings without
     * extra locking.
     */
    internal var dtTempSettingCache = ConcurrentHashMap<String, DtTempSettingBean>()
    /**
     * Holds the AllDtTempSettingLoader job started by saveDeviceList. While that job is active,
     * later calls do not start another.
     */
    private var dtTempSettingJob: Job? = null


    //用户信息
    internal val userInfoState = MutableSharedFlow<UserInfoBean>(replay = 1)
    /**
     * With replay = 1, a screen that subscribes after getUserInfo still receives the last user
     * info, whether it came from the remote or the local source.
     */
    val userInfoFlow: SharedFlow<UserInfoBean> = userInfoState

    private val dataRecordGroups2=MutableSharedFlow<List<DataRecordGroupBean>>()
    /**
     * Receives the ECG day groups built by syncECGDataList. It has no replay, so only current
     * collectors see them.
     */
    val  dataRecordGroups: SharedFlow<List<DataRecordGroupBean>> = dataRecordGroups2

    /**
     * Maps a message id to the coroutine sending it. sendMessage cancels and replaces the entry
     * for a reused id, and stopAnswer looks jobs up here. Entries stay after a job ends, which is
     * why stopAnswer checks whether the job is still running.
     */
    val jobsByKey = HashMap<String, Job>()

    /*--------------------消息事件-----------------------------*/

    //通知外层的事件，包括AI创建、AI正在回答中、AI回答完成、失败原因
    internal val messageEventState = MutableSharedFlow<MessageEvent>(extraBufferCapacity = 64)
    /**
     * With no replay, an event emitted while nothing collects is dropped. The buffer keeps the
     * stop event of stopAnswer: without one, a stop that cancels the stream while the screen has
     * not yet taken its last delta was lost, and the reply stayed answering.
     */
    val messageEventFlow: SharedFlow<MessageEvent> = messageEventState



    // 上传结果
    internal val uploadResult = MutableSharedFlow<UploadResult>()
    /**
     * uploadFile's error block emits UPLOAD_FAILURE here. There is no replay.
     */
    val uploadResultFlow: SharedFlow<UploadResult> = uploadResult

    //聊天会话列表
    private val conversationsState =
        MutableSharedFlow<Pair<Boolean, List<ConversationListBean>>>()
    /**
     * The Boolean is true when the page was requested with beforeId 0, which marks the first page.
     */
    val conversationListFlow: SharedFlow<Pair<Boolean, List<ConversationListBean>>> = conversationsState



    // 删除会话的结果与对应的会话id
    private val conversationIdsState = MutableSharedFlow<Pair<Boolean, List<String>>>()
    /**
     * The Boolean is the delete result, false when the request failed, paired with the ids that
     * were sent.
     */
    val conversationIdsFlow: SharedFlow<Pair<Boolean, List<String>>> = conversationIdsState


    /**
     * 消息记录流
     */
    internal val chatMessages = MutableSharedFlow<List<BaseChatMessage>>()
    /**
     * Receives the messages built from a conversation's detail, or an empty list when the detail
     * request fails.
     */
    val chatMessagesFlow: SharedFlow<List<BaseChatMessage>> = chatMessages

    /**
     * 通用的伴随流状态
     */
    private val loadingState = MutableSharedFlow<Boolean>()
    /**
     * startNewChat emits true here. getConversationDetail emits false after it has emitted the
     * last page of a conversation.
     */
    val isLoadingFlow: SharedFlow<Boolean> = loadingState

    /**
     * 推荐问题. Without replay or buffer, questions emitted while nothing collects are dropped,
     * so a screen must be collecting before it requests them.
     */
    private val chatQuestions = MutableSharedFlow<List<ChatQuestion>>()
    val chatQuestionsFlow: SharedFlow<List<ChatQuestion>> = chatQuestions
    /**
     * questions is a second name for the same flow as chatQuestionsFlow.
     */
    val questions: SharedFlow<List<ChatQuestion>> = chatQuestions


    //健康提醒
    internal val reminderState = MutableSharedFlow<FamilyHealthReminderBean?>(replay = 1)
    /**
     * Replays the latest reminder to new collectors, the same way as deviceList; null clears a
     * stale reminder after a failed request.
     */
    val familyHealthReminderFlow: SharedFlow<FamilyHealthReminderBean?> = reminderState

    /**
     * 语音引擎流状态
     */
    internal val voiceEngineInfoState = MutableStateFlow<VoiceEngineInfo?>(null)
    /**
     * Stays null until getVoiceEngine succeeds, and is set back to null when its request fails.
     */
    val voiceEngineFlow: StateFlow<VoiceEngineInfo?> = voiceEngineInfoState

    // 当前会话 ID
    var conversationId = ""
    // Coze 机器人 id、令牌与设备 id，首次发送时由 getCozeBot 取得
    private var chatId = ""
    /**
     * Holds the token from getCozeBot and is passed as the token to each AIChatService call.
     * sendMessage refetches the bot whenever this or chatId is empty.
     */
    var currentThinking = ""
    /**
     * Holds the device id from getCozeBot. Only setVariables receives it.
     */
    private var conversationId2 = ""

    /**
     * Start marker for the thinking section. Once it is found in the buffered stream, the text
     * after it is routed as thinking until the end marker appears, so the text after it begins at
     * startIndex + sessionId.length.
     */
    val sessionId = "<thinking>"
    /**
     * End marker for the thinking section. Text after it is answer content.
     */
    private val currentUserId = "</thinking>"

    /**
     * True from the moment the start marker is found in contentBuffer until resetState runs.
     */
    private var isSyncing = false // 是否正在同步
    /**
     * Index in contentBuffer up to which text has already been emitted. Each delta emits only what
     * lies after it.
     */
    var consumedLength = 0

    /**
     * Accumulates delta text since the last resetState. It is cleared when a thinking section
     * closes, on completion, on error, after a stop and before each new stream.
     */
    val contentBuffer = StringBuilder()

    val defaultText: String = ""

    // gson 实例
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(MessagePartGson::class.java, MessagePartDeserializer())
        .create()

    /**
     * Reports on conversationIdsState: false with the ids when the request fails, or the returned
     * Boolean with the ids on success. A result other than Results.Success emits nothing from the
     * result block.
     */
    fun deleteConversations(conversationIds: List<String>) {
        launchRequest(
            {chatRepository.deleteConversation(conversationIds)},{
                conversationIdsState.emit(false to conversationIds)
            }, { results ->
                if (results is Results.Success){
                    conversationIdsState.emit(results.data to conversationIds)
                }
            }, true
        )
    }


    /**
     * Runs DtChartDataAddCoroutine in the view model's scope with the new record. Unlike
     * loadDtChartData, this method does not switch to the IO dispatcher.
     */
    fun refreshDtTempStatistics(timePeriodEnum: UploadStatusHolder.TimePeriod, chartTimeRange: ChartTimeRange, dtTempRecordBean: DtTempRecordBean) {
        Logger.debug("")
        launchInScope {
            DtChartDataAddCoroutine(timePeriodEnum, this@MainViewModel, chartTimeRange, dtTempRecordBean)()
        }
    }

    /**
     * Emits an empty list on error. On success it also stores the list in shownQuestions, which
     * getChatAnswer searches by code.
     */
    fun getAIQuestion(type: String) {
        launchRequest(
            {
                repository.getAIQuestions(type)
            },
            {
                chatQuestions.emit(emptyList())
            },
            {
                when (it) {
                    is Results.Success -> {
                        shownQuestions = it.data
                        chatQuestions.emit(it.data)
                    }

                    is Results.Failure -> {}
                }
            },
            false
        )
    }

    /**
     * Builds the chart on the IO dispatcher. LoadDtChartDataCoroutine is invoked with the IO
     * coroutine scope as its argument.
     */
    fun loadDtChartData(
        timePeriodEnum: UploadStatusHolder.TimePeriod,
        chartTimeRange: ChartTimeRange
    ) {
        Logger.debug("loadDtChartData:$timePeriodEnum,chartTimeRange:$chartTimeRange")
        launchInScope {
            withContext(Dispatchers.IO) {
                LoadDtChartDataCoroutine(
                    this@MainViewModel, timePeriodEnum, chartTimeRange
                )(this)
            }
        }
    }

    /**
     * Shares chatQuestions and shownQuestions with getAIQuestion, so whichever request finished
     * last decides which codes getChatAnswer can find.
     */
    fun getAISimilarQuestions() {
        launchRequest(
            {
                repository.getAISimilarQuestions()
            },
            {
                chatQuestions.emit(emptyList())
            },
            {
                when (it) {
                    is Results.Success -> {
                        val toList = it.data.map {
                            // Similar questions arrive as bare values, so each is wrapped in a
                            // ChatQuestion (the text is also its code) and sent on the same flow
                            // as getAIQuestion.
                            ChatQuestion(it, it)
                        }
                        shownQuestions = toList
                        chatQuestions.emit(toList)
                    }

                    is Results.Failure -> {}
                }
            },
            false
        )
    }

    /**
     * Emits true on pageState. With no replay, it reaches only a screen that is already collecting
     * pageEvents.
     */
    fun notifyAddDeviceEvent() {
        launchInScope {
            pageState.emit(true)
        }
    }

    fun getLoadingFlow(): SharedFlow<Boolean> {
        return busyFlow
    }

    /**
     * Converts stored messages into chat items: a time item before the first message only, then a
     * user item for role user or an AI item for any other role, all marked ANSWER_COMPLETED.
     * Timestamps arrive in seconds and are multiplied by 1000, so created_at 1200 gives 1200000
     * ms. A null list gives an empty result. When isLast is false it clears the Coze credentials
     * and adopts each message's conversation id, so the last message's id stays in conversationId
     * and the next send fetches the bot again.
     */
    fun toChatMessages(
        detailBeans: List<ConversationDetailBean>?,
        isLast: Boolean
    ): List<BaseChatMessage> {

        val chatMessages = mutableListOf<BaseChatMessage>()


        detailBeans?.forEachIndexed { index, it ->

            val files = mutableListOf<ChatFile>()

            var showText = it.content

            if (!isLast) {
                chatId = ""
                currentThinking = ""
                conversationId2 = ""
                conversationId = it.conversation_id
            }


            var thinking = ""

            // Content stored as JSON is a list of parts. The last text part becomes the shown
            // text, and every image or file part adds a ChatFile typed image or file.
            if (JsonValidator.instance.isJson(showText)) {
                val messagePartListType = object : TypeToken<List<MessagePartGson>>() {}.type
                val messageParts: List<MessagePartGson> =
                    gson.fromJson(showText, messagePartListType)

                showText = ""

                for (part in messageParts) {
                    when (part) {
                        is TextPartGson -> {
                            showText = part.text // 普通文本
                        }

                        is ImagePartGson -> {
                            files.add(ChatFile(part.fileUrl, "image"))
                        }

                        is FilePartGson -> {
                            files.add(ChatFile(part.fileUrl, "file"))
                        }
                    }
                }
            } else {
                // Plain text may carry a thinking section. For "<thinking>plan</thinking>Hi" the
                // thinking is plan and the shown text is Hi.
                val thinkIndex = showText.indexOf(sessionId)
                val answerIndex = showText.indexOf(currentUserId)
                if (thinkIndex != -1) {
                    if (answerIndex != -1) {
                        thinking = showText.substring(thinkIndex + sessionId.length, answerIndex)
                        showText = showText.substring(answerIndex + currentUserId.length)
                    } else {
                        // No end marker yet: the text after the start marker is still thinking
                        thinking = showText.substring(thinkIndex + sessionId.length)
                        showText = ""
                    }
                }
            }


            // Only the first message gets a time item, and its id is the millisecond time as text.
            if (index == 0) {
                chatMessages.add(
                    BaseChatMessage.TimeMessage(
                        it.created_at.times(1000).toString(),
                        it.created_at * 1000L
                    )
                )
            }

            if (it.role != "user") {
                chatMessages.add(
                    BaseChatMessage.AIMessage(
                        it.id,
                        content = showText,
                        think = thinking,
                        timestamp = (it.updated_at * 1000L),
                        messageStatus = ChatMessageStatus.ANSWER_COMPLETED,
                        fileUrls = files
                    )
                )
            } else {
                chatMessages.add(
                    BaseChatMessage.UserMessage(
                        it.id,
                        think = thinking,
                        content = showText,
                        timestamp = (it.updated_at * 1000L),
                        messageStatus = ChatMessageStatus.ANSWER_COMPLETED,
                        fileUrls = files
                    )
                )
            }


        }

        return chatMessages
    }


    /**
     * Returns the user's locally stored devices, or an empty list when the repository returns
     * null.
     */
    suspend fun loadDevices(userId: String): List<DeviceBean> {
        val data = repository.getLocalDeviceList(userId).orEmpty()
        return data
    }


    /**
     * Turns one streamed chat event into MessageEvents on messageEventState. While ANSWERING,
     * created and in-progress events emit an empty ANSWERING event, deltas are split into THINKING
     * and ANSWERING text, and chat.completed resets the buffer and calls
     * uploadConversationMessage. ANSWER_COMPLETED and ANSWER_ERROR reset first, then emit their
     * status; the error carries the event's errorMsg. Other statuses are ignored. The local chatId
     * is the event's chat id and shadows the field that holds the bot id.
     */
    suspend fun receiveChatSSEMessage(chatSSEEvent: ChatSSEEvent) {
        try {
            val status = chatSSEEvent.messageStatus
            val messageId = chatSSEEvent.messageId
            val eventType = chatSSEEvent.type
            val content = chatSSEEvent.data?.content ?: ""
            val chatId = chatSSEEvent.data?.chat_id ?: ""

            Logger.debug("chatId:" + chatId)

            when (status) {
                AnswerState.ANSWERING -> {
                    when (eventType) {
                        "conversation.chat.created", "conversation.chat.in_progress" -> {
                            messageEventState.emit(
                                MessageEvent(
                                    messageId,
                                    "",
                                    "",
                                    ChatMessageStatus.ANSWERING,
                                    chatId = chatId
                                )
                            )
                        }

                        "conversation.message.delta" -> {
                            // Trace for the deltas "<thinking>ab", "c</thinking>Hi" and " there".
                            // The first sets consumedLength to 10 and emits thinking ab. The
                            // second finds the end marker at 13, emits thinking c and answer Hi,
                            // then resets. The third, with an empty buffer and consumedLength 0,
                            // emits the answer " there" in step 3.
                            contentBuffer.append(content)

                            // === 1. 开始同步 ===
                            if (!isSyncing) {
                                // The whole buffer is searched, not only the new delta, so the
                                // marker is found wherever it lies in the text kept since the last
                                // reset.
                                val startIndex = contentBuffer.indexOf(sessionId)
                                if (startIndex != -1) {
                                    isSyncing = true
                                    // Thinking starts just after the marker; step 2 emits it in
                                    // this same call, up to an end marker in the same delta.
                                    consumedLength = startIndex + sessionId.length
                                }
                            }


                            // === 2. 如果已同步干净的就发送 ===
                            if (isSyncing) {
                                val endIndex = contentBuffer.indexOf(currentUserId)
                                if (endIndex != -1) {
                                    // 截取思考过程部分
                                    if (endIndex > consumedLength) {
                                        val thinkingContent =
                                            contentBuffer.substring(consumedLength, endIndex)
                                        if (thinkingContent.isNotEmpty()) {
                                            messageEventState.emit(
                                                MessageEvent(
                                                    messageId,
                                                    thinkingContent,
                                                    "",
                                                    ChatMessageStatus.THINKING,
                                                    chatId = chatId
                                                )
                                            )
                                        }
                                    }
                                    // 从结束标记之后开始的干净数据
                                    val cleanStart = endIndex + currentUserId.length
                                    // An end marker at the very end of the buffer leaves no answer
                                    // text, so nothing is emitted until the next delta.
                                    if (cleanStart < contentBuffer.length) {
                                        val cleanContent = contentBuffer.substring(cleanStart)
                                        if (cleanContent.isNotEmpty()) {
                                            messageEventState.emit(
                                                MessageEvent(
                                                    messageId,
                                                    "",
                                                    cleanContent,
                                                    ChatMessageStatus.ANSWERING,
                                                    chatId = chatId

                                                )
                                            )
                                        }
                                    }
                                    // 已同步干净后重置
                                    resetState()
                                    return
                                } else {
                                    val thinkingContent =
                                        contentBuffer.substring(consumedLength)
                                    if (thinkingContent.isNotEmpty()) {
                                        messageEventState.emit(
                                            MessageEvent(
                                                messageId,
                                                thinkingContent,
                                                "",
                                                ChatMessageStatus.THINKING,
                                                chatId = chatId

                                            )
                                        )
                                        // Moving consumedLength to the end means the next delta
                                        // emits only its own new thinking text.
                                        consumedLength = contentBuffer.length
                                    }
                                }
                                // While a thinking section is open, every delta returns here, so
                                // no text reaches step 3 as answer until the end marker is found.
                                return

                            }


                            // === 3. 已同步干净的直接发送 ===
                            val diffContent = contentBuffer.substring(consumedLength)
                            if (diffContent.isNotEmpty()) {
                                messageEventState.emit(
                                    MessageEvent(
                                        messageId,
                                        "",
                                        diffContent,
                                        ChatMessageStatus.ANSWERING,
                                        chatId = chatId

                                    )
                                )
                                consumedLength = contentBuffer.length
                            }

                        }

                        "conversation.chat.completed" -> {
                            // The buffer is emptied before the upload. The upload uses the event's
                            // conversation and chat ids, which are empty when missing.
                            resetState() // 完成时重置
                            uploadConversationMessage(
                                chatSSEEvent.data?.conversation_id ?: "",
                                chatSSEEvent.data?.chat_id ?: ""
                            )
                        }
                    }
                }

                AnswerState.ANSWER_COMPLETED -> {
                    resetState() // 完成时重置

                    messageEventState.emit(
                        MessageEvent(
                            messageId,
                            "",
                            "",
                            ChatMessageStatus.ANSWER_COMPLETED,
                            chatId = chatId
                        )
                    )
                }


                AnswerState.ANSWER_ERROR -> {
                    resetState() // 失败时重置
                    messageEventState.emit(
                        MessageEvent(
                            messageId,
                            "",
                            "",
                            ChatMessageStatus.ANSWER_ERROR,
                            errorMsg = chatSSEEvent.errorMsg,
                            chatId = chatId

                        )
                    )
                }

                else -> {
                    // 其他状态可以忽略或处理
                }
            }
        } catch (e: Exception) {

            // Cancellation is passed on; any other failure resets the streaming state and is passed
            // on too, so the flow's catch in sendMessage closes the message with ANSWER_ERROR and
            // ends the stream.
            if (e is CancellationException) throw e
            e.printStackTrace()
            resetState()
            throw e


        }
    }


    /**
     * Loads the user's local devices on the IO dispatcher; the returned list is not kept by this
     * method.
     */
    suspend fun prefetchUserData(userId: String) {
        withContext(Dispatchers.IO) {
            loadDevices(userId)
        }
    }


    /**
     * Clears the streaming state that receiveChatSSEMessage keeps between deltas: the sync flag,
     * the buffer and the consumed index. It runs when a thinking section closes, on completion or
     * error, before each stream in sendMessage and after stopAnswer's join.
     */
    private fun resetState() {
        Logger.debug("重置状态")
        isSyncing = false
        contentBuffer.clear()
        consumedLength = 0
    }


    /**
     * Finds the data days on the IO dispatcher, then emits them on recordIdsFlow paired with
     * currentTime.
     */
    fun selectDataDays(userId:String,deviceId:String, chartTimeRange: ChartTimeRange, currentTime: Long) {
        launchInScope {
            val dataDays = withContext(Dispatchers.IO) {
                SelectDataDaysCoroutine(deviceId, this@MainViewModel, userId, chartTimeRange)(this)
            }
            recordIdsFlow.emit(currentTime to dataDays)
        }
    }

    fun getBpStatisticsFlow(): Flow<Pair<List<BloodPressureRecordBean>, HomeBpStatisticsBean>> {
        return bloodPressureStatisticsFlow
    }

    /**
     * Starts the send for one message id on the IO dispatcher. The steps run in order, each
     * needing the one before: fetch the Coze credentials when chatId or currentThinking is empty,
     * create a conversation when conversationId is empty, set the variables (device id, think
     * flag, option type), then stream the reply. A failure at any step posts a message to the main
     * thread and emits ANSWER_ERROR for this message id instead of streaming.
     */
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
        // Cancelling the earlier job for a reused message id keeps two streams from writing events
        // for the same message.
        jobsByKey[messageId]?.cancel()
        // Runs on IO; toasts and error callbacks are posted back with postOnMainThread.
        val sendJob = viewModelScope.launch(Dispatchers.IO) {
            if (TextUtils.isEmpty(chatId) || TextUtils.isEmpty(currentThinking)) {
                val results = getCozeBot()
                when (results) {
                    is Results.Success -> {
                        val coze = (results as Results.Success<CozeBotBean>).data
                        chatId = coze.botId
                        currentThinking = coze.token
                        conversationId2 = coze.deviceId
                    }
                    is Results.Failure -> {
                        val message = results.error.message
                        postOnMainThread(ShowMessageAction(this@MainViewModel, message))
                        messageEventState.emit(MessageEvent(messageId, "", "", ChatMessageStatus.ANSWER_ERROR))
                        return@launch
                    }
                }
            }
            // This second check covers a getCozeBot success that returned an empty bot id or
            // token.
            if (TextUtils.isEmpty(chatId) || TextUtils.isEmpty(currentThinking)) {
                postOnMainThread(SendFailureAction(this@MainViewModel))
                messageEventState.emit(MessageEvent(messageId, "", "", ChatMessageStatus.ANSWER_ERROR))
                return@launch
            }
            if (TextUtils.isEmpty(conversationId)) {
                val result = AIChatService.createConversation(
                    currentThinking,
                    chatId,
                    appInfoRepository.getAppId()
                )
                Logger.debug("createConversation:$result")
                when (result) {
                    is Result.Success -> {
                        // The new conversation's id is kept, so later sends reuse it until
                        // startNewChat, clearPendingText or a history load replaces it.
                        val data: ConversationData? = result.data.data
                        conversationId = data?.id ?: ""
                    }
                    is Result.Failure -> {
                        postOnMainThread(ErrorMessageAction(this@MainViewModel, result.error))
                        messageEventState.emit(MessageEvent(messageId, "", "", ChatMessageStatus.ANSWER_ERROR))
                        return@launch
                    }
                }
            }
            Logger.debug("setVariables:${appInfoRepository.getAppId()},$isThink,")
            val setVariablesResult = AIChatService.setVariables(
                currentThinking,
                chatId,
                appInfoRepository.getAppId(),
                conversationId2,
                isThink,
                optionType,
            )
            Logger.debug("setVariables:$setVariablesResult")
            if (setVariablesResult is Result.Failure) {
                postOnMainThread(ErrorRetryAction(this@MainViewModel, setVariablesResult.error))
                messageEventState.emit(MessageEvent(messageId, "", "", ChatMessageStatus.ANSWER_ERROR))
                return@launch
            }
            isThinking = false
            thinkingFinished = false
            val chatFlow = AIChatService.sendMessage(
                currentThinking,
                conversationId,
                chatId,
                appInfoRepository.getAppId(),
                inputContent,
                fileUrls, imageUrls,messageId
            )
            // resetState runs before collection starts, so text left from an earlier or stopped
            // stream cannot mix into this reply.
            resetState()
            // Collecting is what runs the stream. Each event goes in order to
            // SendMessageEventCoroutine, and the empty collect only drives the flow.
            chatFlow
                .onEach { event ->
                    SendMessageEventCoroutine(this@MainViewModel)(event)
                }
                .catch { throwable ->
                    // A stream error is logged and closes the message with ANSWER_ERROR.
                    SendMessageErrorCoroutine(this@MainViewModel, messageId).invoke(this, throwable)
                }
                .collect {
                }
        }
        // The job is stored once launch returns, so stopAnswer can find it by message id.
        jobsByKey[messageId] = sendJob
    }

    fun getBpRemoteRecordList(deviceId: String, loading: Boolean, loadMore: Boolean) {
        // Asks only for records newer than the latest local one. With no local record the
        // timestamp is 0, so all remote records are requested. With loadMore the device's
        // refresh result goes to deleteState, even if the fetch failed; otherwise to refreshState.
        launchRequest({
            val lastEntity = chatRepository.getBloodPressureRecord(
                userSession.getUserId(),
                deviceId, true
            )
            // Fetch only records newer than the latest local one
            val lastTimestamp = lastEntity?.timestamp ?: 0L
            chatRepository.getRemoteBpRecordList(deviceId, lastTimestamp)
        }, {
            if (!loadMore) {
                refreshState.emit(false)
                return@launchRequest
            }
            deleteState.emit(deviceId to false)
        }, { results ->
            if (results !is Results.Success) {
                if (loadMore) {
                    deleteState.emit(deviceId to false)
                } else {
                    refreshState.emit(false)
                }
                return@launchRequest
            }
            // The records are saved before any success flag is emitted.
            BpRecordListSaveCoroutine(this@MainViewModel, results, false, deviceId).run()
            if (loadMore) {
                deleteState.emit(deviceId to true)
                return@launchRequest
            }
            refreshState.emit(true)
        }, loading)
    }

    /**
     * Does nothing when no conversation is open. Otherwise it forgets the conversation id so the
     * next sendMessage creates a new one, requests similar questions and emits true on
     * loadingState.
     */
    fun startNewChat() {
        if (!TextUtils.isEmpty(conversationId)) {
            conversationId = ""
            getAISimilarQuestions()
            viewModelScope.launch {
                loadingState.emit(true)
            }
        }
    }

    /**
     * Waits 200 ms before requesting the detail. On failure it emits an empty message list. On
     * success ConversationDetailEmitter runs on the IO dispatcher with the detail list (null taken
     * as empty), and for the last page loadingState then gets false.
     */
    fun getConversationDetail(conversationId: String, isLast: Boolean) {
        launchRequest({
            userSession.getUserId()
            delay(200)
            chatRepository.getConversationDetail(conversationId)
        }, {
            chatMessages.emit(emptyList())
        }, { results ->
            when (results) {
                is Results.Success -> {
                    val data = results.data
                    withContext(Dispatchers.IO) {
                        ConversationDetailEmitter(this@MainViewModel, data ?: emptyList(), isLast).run()
                        if (isLast) {
                            loadingState.emit(false)
                        }
                    }
                }
                is Results.Failure -> {}
            }
        }, false)
    }

    /**
     * Cancels the send job only while it is still running. An unknown id or a job that has already
     * ended does nothing.
     */
    fun stopAnswer(messageId: String) {
        jobsByKey.get(messageId)?.let {
            Logger.debug("stopAnswer:$messageId")
            if (it.isCompleted || it.isCancelled) {
                return@let
            }
            Logger.debug("stopAnswer2:$messageId")
            it.cancel(null)
            viewModelScope.launch {
                // join waits until the cancelled stream has stopped, so no delta can refill the
                // buffer after resetState, and USER_STOP_ANSWER is emitted after the last delta
                // event.
                it.join()
                resetState()
                messageEventState.emit(
                    MessageEvent(messageId, "", "", ChatMessageStatus.USER_STOP_ANSWER)
                )
            }
        }
    }

    /**
     * On error the device is reported as false on deleteState. On success with data,
     * DataDaysSyncWorker runs on the IO dispatcher with the day list and a mutable LongRef holding
     * the stored sync time. A success with null data emits nothing.
     */
    fun syncDataDaysList(deviceId: String) {
        launchRequest({
            repository.getDataRecordDateList(deviceId)
        },
            {
                deleteState.emit(Pair(deviceId, false))
            },
            { results ->
                val localAsyncBean: DeviceSyncTimeBean? =
                    DBTools.getDeviceSyncTime(appInfoRepository.getUserId(), deviceId)
                // With no stored sync row, the sync time stays 0, so every returned day is
                // checked against 0.
                val sTime = Ref.LongRef()
                if (localAsyncBean != null) {
                    sTime.element = localAsyncBean.syncTime
                }
                if (results is Results.Success) {
                    val data = results.data
                    if (data != null) {
                        withContext(Dispatchers.IO) {
                            // Loads each day from the sync time on and reports the device's
                            // result on deleteState.
                            DataDaysSyncWorker(data, deviceId, this@MainViewModel, sTime).run()
                        }
                    }
                }
            }, false)
    }


    /**
     * Groups the device's stored ECG records by day on the IO dispatcher and emits the groups on
     * dataRecordGroups. A null map from the database gives an empty list.
     */
    fun syncECGDataList(deviceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val recordRecord = DBTools.getEcgRecordListByDay(
                appInfoRepository.getUserId(), deviceId
            ) ?: mutableMapOf()
            val dataRecordGroups = recordRecord.entries.map {
                DataRecordGroupBean().apply {
                    // Each key is a day written in the yyyy-MM-dd pattern, parsed by DateUtils
                    // into the group's day time.
                    day = DateUtils.parseDate(
                        it.key, "yyyy-MM-dd"
                    ).time
                    recordChildBeans = it.value.mapIndexed { index, bean ->
                        DataRecordChildBean<EcgMeasureRecordBean>().apply {
                            this.data = bean
                            // Only the last record of a day is marked isBottom. With three
                            // records, indexes 0 and 1 are false and index 2 is true.
                            isBottom = index == it.value.size - 1
                        }
                    }
                }
            }
            dataRecordGroups2.emit(dataRecordGroups)
        }
    }

    fun showToastResource ( @StringRes message:Int) {
        getApplication<BaseApp>().showToastRes(message)
    }

    /**
     * Requests the user's conversations with beforeId and limit as given. A failed request emits
     * nothing, so the screen keeps what it has.
     */
    fun getConversationList(beforeId: Long, limit: Int) {
        launchRequest({
            repository.getConversationList(
                appInfoRepository.getUserId(),
                beforeId, limit
            )
        },
            {
            },
            {
                if (it is Results.Success) {
                    conversationsState.emit(
                        Pair(
                            beforeId.toLong() == 0L, it.data
                        )
                    )
                }

            }, false
        )
    }

    fun showToastMessage(message: String) {
        Toast.makeText(
            getApplication<BaseApp>(),
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Any exception from the repository is turned into a Results by
     * ExceptionHandle.handleException, so sendMessage gets a result to branch on rather than an
     * exception.
     */
    suspend fun getCozeBot(): Results<CozeBotBean> {
        return try {
            repository.getCozeBot()
        } catch (e: Exception) {
            ExceptionHandle.handleException(e)
        }
    }

    /**
     * The user id is read once, before launching, and is used both for the remote update and for
     * updateDeviceTimeCoroutine on the IO dispatcher. Errors go to updateDeviceTimeFailure.
     */
    fun updateDeviceTime(mac: String) {
        val currentUserId = appInfoRepository.getUserId()
        launchGo({
            repository.updateDeviceTime(currentUserId, mac)
            withContext(Dispatchers.IO) {
                updateDeviceTimeCoroutine(currentUserId)
            }
        }, {
            updateDeviceTimeFailure(it)
        }, isShowDialog = false)
    }

    // 拉取云端额温记录，保存到本地并记录同步时间
    suspend fun getDTDataRecordList(deviceId: String, beginTime: Long, endTime: Long) {
        // Only a successful, non-empty result is stored. Each remote record becomes a local
        // temperature record, with iot id and mac taken from the stored device, or left empty when
        // the device is unknown.
        Logger.error("sync dt beginTime:$beginTime,endTime:$endTime")
        val results = repository.getRemoteDtRecordList(deviceId, beginTime, endTime)
        if (results is Results.Success) {
            val data = results.data
            val deviceInfo = DeviceInfoTools.getDeviceById(deviceId)
            val deviceIotId = deviceInfo?.deviceIotId ?: ""
            val mac = deviceInfo?.mac ?: ""
            if (data == null || data.list.isEmpty()) {
                return
            }
            val list = data.list
            val userId = appInfoRepository.getUserId()
            DBTools.saveDtTempMeasureDatas(list.map {
                DtTempRecordBean(
                    0L,
                    userId,
                    deviceId,
                    deviceIotId,
                    it.timestamp,
                    mac,
                    0F,
                    0F,
                    it.bodyTemperature,
                    0F,
                    0,
                    true
                )
            })
            // The sync row, recording beginTime, is written only after the records have been
            // saved.
            DBTools.insertDeviceSyncTime(
                DeviceSyncTimeBean(
                    0L,
                    appInfoRepository.getUserId(),
                    deviceId,
                    deviceIotId,
                    beginTime,
                    mac
                )
            )
        }
    }

    /**
     * Only an enabled device with this MAC is updated: the version is saved locally first, then
     * sent with uploadDeviceInfo. An unknown MAC does nothing.
     */
    fun updateFirmwareVersion(mac: String, firmwareVersion: String) {
        viewModelScope.launch {
            val userId = appInfoRepository.getUserId()
            val device = withContext(Dispatchers.IO) {
                fetchDeviceByMacCoroutine(userId, mac)
            }
            if (device != null && device.enable) {
                val deviceId = device.deviceId
                val sn = device.sn
                device.firmwareVersion = firmwareVersion
                repository.saveDevice(device)
                uploadDeviceInfo(sn, deviceId, firmwareVersion)
            }
        }
    }

    /**
     * Both the error block and the result block are empty, so the outcome reaches no flow.
     */
    fun uploadConversationMessage(conversationId: String, chatId: String) {
        launchRequest({
            repository.uploadConversationMessage(conversationId, chatId)
        }, {
        }, {
        }, false)
    }

    /**
     * The outcome is not reported to any flow.
     */
    fun uploadDeviceInfo(sn: String, deviceId: String, firmwareVersion: String) {
        launchRequest(
            { repository.uploadDeviceInfo(sn, deviceId, firmwareVersion) },
            {},
            {},
            false,
            false
        )
    }

    /**
     * The remote list is requested with an empty argument. On error the locally stored list is
     * emitted instead. On success, on the IO dispatcher, the remote list is stored for the user id
     * read before launch and then emitted.
     */
    fun loadDeviceList() {
        val currentUserId = appInfoRepository.getUserId()
        Logger.debug("getDeviceList")
        launchRequest(
            {
                Logger.debug("getRemoteDeviceList")
                repository.getRemoteDeviceList("")
            },
            {
                val localDeviceList = repository.getLocalDeviceList(currentUserId).orEmpty()
                deviceListFlow.emit(localDeviceList)
            }, { result ->
                when (result) {
                    is Results.Success -> withContext(Dispatchers.IO) {
                        val devices = result.data
                        repository.insertDevices(currentUserId, devices)
                        deviceListFlow.emit(devices)
                    }
                    // Failures are covered by the error callback above
                    is Results.Failure -> {}
                }
            },
            false
        )
    }

    /**
     * Runs UploadFileCoroutine. If it fails, the upload is reported on uploadResultFlow as
     * UPLOAD_FAILURE with the given id and uri and an empty last field.
     */
    fun uploadFile(context: Context, fileUri: Uri, id: String) {
        launchGo(
            { UploadFileCoroutine(context, fileUri, this@MainViewModel, id).run() },
            { error ->
                Log.e("UploadHelper", "Upload failed: ${error.error.message}")
                val result = UploadResult(
                    id,
                    fileUri,
                    UploadStatusHolder.UploadState.UPLOAD_FAILURE,
                    "",
                )
                uploadResult.emit(result)
            },
            {},
            false
        )
    }


    /**
     * Reads only the cache and returns null until a setting has been stored under this key.
     */
    fun getCachedDtTempSetting(mac: String): DtTempSettingBean? {
        return dtTempSettingCache[mac]
    }

    /**
     * Loads the setting on the IO dispatcher and changes nothing when none is stored. Otherwise
     * the setting is cached under the given deviceId and becomes the current dtTempSettingFlow
     * value.
     */
    fun refreshDeviceSettings(userId: String, deviceId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val setting = DBTools.getDtTempSetting2(userId, deviceId) ?: return@launch
            dtTempSettingCache[deviceId] = setting
            dtTempSetting.value = setting
        }

    }

    /**
     * Classifies each reading against the stored alarm setting: at or above the high value counts
     * as high, at or below the low value as low, and anything else as normal. With high 37.5 and
     * low 35.0, readings of 37.5, 35.0 and 36.6 give one of each. The maximum starts at 0. The
     * average is the float sum divided by the count, so 36, 37 and 38 average 37. A stored setting
     * for the mac is required, since the !! throws when there is none.
     */
    suspend fun getDtStatisticsInfo(userId: String, mac: String, dtTempRecordBeans: List<DtTempRecordBean>, chartTimeRange: ChartTimeRange, deviceId: String): HomeDtStatisticsBean{
        val sensorSetting = DBTools.getDtTempSetting2(userId, mac)!!
        val unit =sensorSetting.unit
        val lowAlarmValue = sensorSetting.lowAlarmValue
        val highAlarmValue = sensorSetting.highAlarmValue
        var normalCount = 0
        var lowValueCount = 0
        var highValueCount = 0
        var max = 0f
        var sum = 0f
        for (element in dtTempRecordBeans) {
            val result = element
            when {
                result.bodyTemperature >= highAlarmValue -> highValueCount++
                result.bodyTemperature <= lowAlarmValue -> lowValueCount++
                else -> normalCount++ // Normal range
            }
            if (result.bodyTemperature > max) {
                max = result.bodyTemperature
            }
            sum += result.bodyTemperature
        }
        val getDefaultDtTimeString = sum / dtTempRecordBeans.size
        return HomeDtStatisticsBean(
            UploadStatusHolder.TemperatureUnit.fromValue(unit),
            highAlarmTemperature = highAlarmValue,
            lowAlarmTemperature = lowAlarmValue,
            temperatureAvg = getDefaultDtTimeString,
            maxHighForADay = max,
            highLevelCount = highValueCount,
            lowLevelCount = lowValueCount,
            normalLevelCount = normalCount,
            chartTimeRange = chartTimeRange,
            deviceId = deviceId
        )
    }


    /**
     * Stores the remote ECG records of a time span only when the request succeeds with a non-empty
     * list. Every lead array is packed with GzipArrayCodec.encodeScaledInts, and the records are
     * saved in one batch. Only afterwards is a sync row with beginTime inserted, so a failure
     * before saving leaves no sync row.
     */
    suspend fun getEcgDataRecordList(deviceId: String, beginTime: Long, endTime: Long) {
        Logger.error("sync ecg beginTime:$beginTime,endTime:$endTime")
        val recordBeanRes = repository.getRemoteEcgRecordList(deviceId, beginTime, endTime)
        if (recordBeanRes !is Results.Success<EcgHttpListRecordBean?>) {
            return
        }
        val recordBean = recordBeanRes.data
        val deviceBean = DeviceInfoTools.getDeviceById(deviceId)
        val iotId = deviceBean?.deviceIotId ?: ""
        val unitId = deviceBean?.mac ?: ""
        if (recordBean == null || recordBean.list.isEmpty()) {
            return
        }
        val recordList = recordBean.list
        val userId = appInfoRepository.getUserId()
        val ecgList = ArrayList<EcgMeasureRecordBean>()
        for (ecgRecordBean in recordList) {
            val testTime = ecgRecordBean.timestamp
            val originalECG =
                GzipArrayCodec.encodeScaledInts(ecgRecordBean.ecg_signal_unit_uV)
            val filterECG =
                GzipArrayCodec.encodeScaledInts(ecgRecordBean.ecg_signall_unit_uV)
            val imgUrl = ecgRecordBean.thumbnail ?: ""

            val measType = ecgRecordBean.ecg_type
            val heartRate = ecgRecordBean.health_rate_unit_BPM
            val status = ecgRecordBean.status
            val bean = EcgMeasureRecordBean(
                id = 0L,
                userId = userId,
                deviceId = deviceId,
                deviceIotId = iotId,
                timestamp = testTime,
                thumbnail = imgUrl,
                avgHeart = heartRate,
                leads = measType,
                mac = unitId,
                ecgI = originalECG,
                ecgII = filterECG,
                ecgIII = GzipArrayCodec.encodeScaledInts(ecgRecordBean.ecg_signalll_unit_uV),
                ecgAVR = GzipArrayCodec.encodeScaledInts(ecgRecordBean.ecg_signalaVR_unit_uV),
                ecgAVL = GzipArrayCodec.encodeScaledInts(ecgRecordBean.ecg_signalaVL_unit_uV),
                ecgAVF = GzipArrayCodec.encodeScaledInts(ecgRecordBean.ecg_signalaVF_unit_uV),
                state = status,
                upload = true,
            )
            ecgList.add(bean)
        }
        DBTools.saveEcgRecords(ecgList)
        //保存到同步表
        DeviceSyncTimeBean(
            id = 0L,
            userId = appInfoRepository.getUserId(),
            deviceId = deviceId,
            deviceIotId = iotId,
            syncTime = beginTime,
            mac = unitId
        ).also { DBTools.insertDeviceSyncTime(it) }
    }



    /**
     * On success the reminder is emitted from the main dispatcher. A Failure result in the result
     * block leaves the last replayed reminder in place.
     */
    fun getFamilyHealthReminder(beginTime: Long, endTime: Long) {
        launchRequest(
            { familyRepository.getFamilyHealthReminder(beginTime, endTime) },
            {
                reminderState.emit(null)
            },
            {
                if (it is Results.Success) {
                    withContext(Dispatchers.Main) {
                        reminderState.emit(it.data)
                    }
                }
            })
    }

    /**
     * 获取最后一条血压记录
     */

    fun getLastBpRecord(deviceId: String): Flow<BloodPressureRecordBean?> = callbackFlow {
        // Sends the single latest local record, or null when there is none, then closes, so a
        // collector receives one value and completes.
        val currentUserId = appInfoRepository.getUserId()
        val localBean = repository.getBloodPressureRecord(currentUserId, deviceId, null)
        val result = trySendBlocking(localBean)
        if (result.isFailure) {
            cancel(CancellationException("get Failed"))
        }
        close()
    }

    /**
     * Follows the same one-shot pattern as getLastBpRecord, reading the last temperature record
     * from DBTools.
     */
    fun getLastDtRecord(deviceId: String): Flow<DtTempRecordBean?> = callbackFlow {
        val lastDtTempRecord = DBTools.getLastDtTempRecord(
            userSession.getUserId(), deviceId, null
        )
        trySend(lastDtTempRecord).onFailure {
            cancel(CancellationException("get Failed"))
        }

        close()
    }

    /**
     * Counts the device's records of one level between the range's start and end times.
     * getStatisticsInfo calls it once per level.
     */
    suspend fun queryLevelCount(
        userId: String, deviceId: String, chartTimeRange: ChartTimeRange, level: Int
    ): Int = mainRepository.getRecordCount(
        userId,
        deviceId,
        chartTimeRange.startTime,
        chartTimeRange.endTime,
        level
    )

    /**
     * Each collection draws a fresh random Int and emits it once. lastNumber is shared by every
     * collection of the returned flow.
     */
    fun getRandomNumbers(): Flow<Int> {
        var lastNumber = 0
        val random = Random
        return flow {
            lastNumber = random.nextInt()
            emit(lastNumber)
        }
    }

    /**
     * Both paths emit on statisticsState, which has no replay, so only screens already collecting
     * homeStatisticsFlow receive the pair.
     */
    fun getRecordList(deviceId: String) {
        launchRequest(
            { mainRepository.getRemoteRecordList(deviceId) },
            {
                // The request failed: show the records stored locally instead
                val list = mainRepository.getRecordList(userSession.getUserId(), deviceId).orEmpty()
                statisticsState.emit(getHomeStatistics(list))
            },
            { results ->
                when (results) {
                    is Results.Success -> {
                        // Saving and grouping the fetched records run on the IO dispatcher, so the
                        // caller's thread is not held while the list is converted.
                        val statistics = withContext(Dispatchers.IO) {
                            loadRecordListCoroutine(results, deviceId)
                        }
                        statisticsState.emit(statistics)
                    }
                    is Results.Failure -> {}
                }
            },
            false
        )
    }

    /**
     * Combines the stored average for the range (or an empty BloodPressureAvgBean when none is
     * stored) with one count per level. Each count is a separate query, run one after another. The
     * counts are read by position 0 to 6, so BloodPressureLevel must have at least seven values or
     * the lookup throws.
     */
    suspend fun getStatisticsInfo(
        userId: String, deviceId: String, chartTimeRange: ChartTimeRange
    ): HomeBpStatisticsBean {
        val localBloodPressureAvgRecord =
            mainRepository.getBloodPressureAverage(userId, deviceId, chartTimeRange) ?: BloodPressureAvgBean()
        // One record count per blood pressure level, in the order of the levels
        val levelCounts = ArrayList<Int>()
        BloodPressureLevel.values().forEachIndexed { _, level ->
            levelCounts.add(queryLevelCount(userId, deviceId, chartTimeRange, level.level))
        }
        return HomeBpStatisticsBean(
            localBloodPressureAvgRecord.highPressure,
            localBloodPressureAvgRecord.lowPressure,
            localBloodPressureAvgRecord.heartRate,
            levelCounts[0],
            levelCounts[1],
            levelCounts[2],
            levelCounts[3],
            levelCounts[4],
            levelCounts[5],
            levelCounts[6]
        )
    }


    fun getToast(): Flow<Pair<String, Boolean>> = deleteFlow

    fun getCurrentUserId(): String {
        return appInfoRepository.getUserId()
    }

    fun getUploadState(): Flow<UploadResult> = uploadResultFlow


    /**
     * 结束会话
     */
    fun cancelConversation(chatId: String) {
        // Asks the service to cancel the given chat in the current conversation, using the stored
        // token. The result is only logged, and the error block does nothing.
        launchGo(
            {
                val result = AIChatService.cancelConversation(
                    currentThinking,
                    chatId,
                    conversationId
                )
                Logger.debug("cancelConversationResult:${result}")
            },
            { },
            isShowDialog = false
        )
    }

    /**
     * 用户信息
     */
    fun getUserInfo(userId: String) {
        // On error the locally stored user info is emitted if there is any. On success
        // getUserInfoCoroutine handles the result on the main dispatcher.
        launchRequest(
            {
                Logger.debug("getUserInfo")
                repository.getRemoteUserInfo(userId)
            },
            {
                // 请求失败，从本地数据库获取用户信息
                val localUserInfo = repository.getLocalUserInfo(userId) ?: return@launchRequest
                userInfoState.emit(localUserInfo)
            },
            { result ->
                if (result is Results.Success) {
                    withContext(Dispatchers.Main) {
                        getUserInfoCoroutine(result, userId)
                    }
                } else if (result is Results.Failure) {

                }
            },
            false
        )
    }

    /**
     * Only forgets the conversation id, so the next sendMessage creates a conversation. Unlike
     * startNewChat, it emits nothing.
     */
    fun clearPendingText() {
        conversationId = ""
    }

    // 语音引擎
    fun getVoiceEngine() {
        // On error the engine becomes null. On success GetVoiceEngineCoroutine handles the result
        // on the main dispatcher.
        launchRequest(
            {
                repository.getVoiceEngine()
            },
            {
                voiceEngineInfoState.emit(null)
            },
            { result ->
                if (result is Results.Success) {
                    withContext(Dispatchers.Main) {
                        GetVoiceEngineCoroutine(result, this@MainViewModel).run()
                    }
                } else if (result is Results.Failure) {

                }
            },
            false,
            false
        )
    }


    /**
     * Turns a remote blood pressure page into local records for the current user. Each level is
     * computed by BloodPressureClassifier from highPressure and lowPressure. The iot id and mac
     * come from the stored device and are empty when it is not found. An empty page gives an empty
     * list.
     */
    suspend fun convertBpRecordData(httpListRecordBean: BpHttpListRecordBean): List<BloodPressureRecordBean> {
        val userId = appInfoRepository.getUserId()
        val deviceId = httpListRecordBean.deviceId
        val device = repository.findDevice(userId, deviceId)
        return if (httpListRecordBean.list.isNotEmpty()) {
            httpListRecordBean.list.map { record ->
                BloodPressureRecordBean(
                    0L,
                    userId,
                    deviceId,
                    device?.deviceIotId ?: "",
                    record.timestamp,
                    device?.mac ?: "",
                    record.highPressure,
                    record.lowPressure,
                    record.heartRate,
                    record.heartAbnormal,
                    BloodPressureClassifier.classifyLevel(record.highPressure, record.lowPressure),
                    true,
                    record.user
                )
            }
        } else {
            emptyList()
        }
    }

    /**
     * Passes RecordDataTool a new mutable list built from the records.
     */
    fun getHomeStatistics(records: List<RecordBean>): Pair<HomeStatisticsBean, List<DataRecordGroupBean>> {
        return RecordDataTool.buildStatisticsAndGroups(records.toMutableList())
    }

    /**
     * Emits on the IO dispatcher. With replay 1, this list also becomes the one that late
     * subscribers receive.
     */
    fun updateDevices(devices: List<DeviceBean>) {
        viewModelScope.launch(Dispatchers.IO) {
            deviceListFlow.emit(devices)
        }
    }

    // Emits a new version number every time one of the given tables is invalidated.
    fun RoomDatabase.createVersionFlow(vararg tables: String): StateFlow<Int> {
        // The version starts at 0 and rises by one for each invalidation of any listed table, so
        // collectors see a new value after each change.
        val version = MutableStateFlow(0)
        invalidationTracker.addObserver(object : InvalidationTracker.Observer(tables) {
            override fun onInvalidated(tables: Set<String>) {
                version.value = version.value + 1
            }
        })
        return version.asStateFlow()
    }


    /**
     * Builds the blood pressure chart data for the given period and range on the IO dispatcher.
     */
    fun loadBpChartData(timePeriodEnum: UploadStatusHolder.TimePeriod, chartTimeRange: ChartTimeRange) {
        launchInScope {
            withContext(Dispatchers.IO) {
                BpChartDataCoroutine(this@MainViewModel, timePeriodEnum, chartTimeRange)()
            }
        }
    }

    /**
     * Fills in default alarm settings for new DT devices, and keeps the MAC → setting cache that
     * getCachedDtTempSetting reads in step with the database (started once).
     */
    fun saveDeviceList(devices: List<DeviceBean>) {
        // HandleSettingCoroutine runs on every call, separately from the loader below.
        launchInScope { HandleSettingCoroutine(devices, this@MainViewModel)() }
        // isActive != true holds when no job exists yet or the last one has ended, so at most one
        // loader runs at a time.
        if (dtTempSettingJob?.isActive != true) {
            dtTempSettingJob = launchInScope {
                AllDtTempSettingLoader(appInfoRepository.getUserId(), this@MainViewModel).run()
            }
        }
    }

    /**
     * Emits the stored device with this MAC once, or null when the user has none.
     */
    fun connectDeviceFlow(mac: String): Flow<DeviceBean?> = flow {
        // The flow is cold, so each collection looks the device up again for the current user.
        emit(fetchDeviceByMacCoroutine(appInfoRepository.getUserId(), mac))
    }

    // 点击推荐问题：按 code 找到显示中的问题，界面把问题文字作为提问发出
    private var shownQuestions: List<ChatQuestion> = emptyList()
    /**
     * Emits the question picked in getChatAnswer. There is no replay.
     */
    private val chatQuestionState = MutableSharedFlow<ChatQuestion>()
    val chatQuestion: SharedFlow<ChatQuestion> = chatQuestionState
    val chatAnswer = MutableStateFlow("")

    /**
     * Searches only the last list shown by getAIQuestion or getAISimilarQuestions, and an unknown
     * code emits nothing. For similar questions the code is the text itself.
     */
    fun getChatAnswer(code: String) {
        val question = shownQuestions.firstOrNull { it.code == code } ?: return
        launchInScope { chatQuestionState.emit(question) }
    }

    // 从会话历史打开的会话，AI 页重新加载时恢复它
    var isEnterWithChat = false

    /**
     * Marks the chat as opened from history before loading its detail, so the flag is already set
     * when the messages arrive.
     */
    fun selectConversation(conversationId: String, isLast: Boolean) {
        isEnterWithChat = true
        getConversationDetail(conversationId, isLast)
    }

    // AIChatListFragment: raw conversation-detail replies ("200" updates the list, "404" clears it)
    val currentConversationDetails = MutableSharedFlow<BaseResult<List<ConversationDetailBean>>>()

    // AIChatListFragment: turns a conversation-detail reply into chat messages, as getConversationDetail does
    fun updateChatPairList(result: BaseResult<List<ConversationDetailBean>>, isLast: Boolean) {
        // A null data field is treated as an empty list. Unlike getConversationDetail, this
        // neither waits, switches to IO nor emits on loadingState.
        launchInScope { ConversationDetailEmitter(this@MainViewModel, result.data ?: emptyList(), isLast).run() }
    }
}

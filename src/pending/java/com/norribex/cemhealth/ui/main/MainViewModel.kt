package com.norribex.cemhealth.ui.main

import android.content.Context
import javax.inject.Inject
import qualifier.AppContext
import app.logging.Logger
import appinfo.AppInfoRepository
import period.TimePeriod
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.FamilyHealthReminderBean
import com.norribex.cemhealth.bean.HomeBpStatisticsBean
import com.norribex.cemhealth.bean.HomeDtStatisticsBean
import com.norribex.cemhealth.bean.HomeStatisticsBean
import com.norribex.cemhealth.bean.MessageEvent
import com.norribex.cemhealth.bean.MessagePartGson
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.cemhealth.bean.VoiceEngineInfo
import com.norribex.cemhealth.tools.MessagePartDeserializer
import com.norribex.cemhealth.ui.family.FamilyRepository
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.http.Results
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.norribex.dblibrary.bean.DtTempSettingBean
import com.norribex.dblibrary.bean.UserInfoBean
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Repositories and the database are field-injected lateinit properties; reading one before
 * injection throws UninitializedPropertyAccessException.
 */
@HiltViewModel
class MainViewModel @Inject constructor(@AppContext context: Context) :
    BaseViewModel(context) {

    @Inject
    lateinit var chatRepository: MainRepository

    @Inject
    lateinit var familyRepository: FamilyRepository

    @Inject
    lateinit var userSession: AppInfoRepository

    @Inject
    lateinit var database: HealthRoomDatabase

    @Volatile
    private var dataLoaded = false

    var isRequesting = false
    private var isThinking = false
    private var thinkingFinished = false
    var pageIndex = 0

    /** 设备列表 */
    private val deviceListFlow = MutableSharedFlow<List<DeviceBean>>(replay = 1)
    /**
     * Replay of one lets a screen that starts collecting late still receive the latest device
     * list.
     */
    val deviceList: SharedFlow<List<DeviceBean>> = deviceListFlow

    //数据统计
    private val statisticsState = MutableSharedFlow<Pair<HomeStatisticsBean, List<DataRecordGroupBean>>>()
    /**
     * No replay or buffer: an emit with no active collector is dropped, and with collectors it
     * suspends until each has taken the value, so collect before the load starts.
     */
    val homeStatisticsFlow: SharedFlow<Pair<HomeStatisticsBean, List<DataRecordGroupBean>>> = statisticsState

    private val loadingState2 = MutableSharedFlow<Boolean>()
    val busyFlow: SharedFlow<Boolean> = loadingState2

    //血压统计，
    private val bpStatisticsFlow = MutableSharedFlow<Pair<List<BloodPressureRecordBean>, HomeBpStatisticsBean>>()
    val bpStatisticsFlow2: SharedFlow<Pair<List<BloodPressureRecordBean>, HomeBpStatisticsBean>> = bpStatisticsFlow

    private val deleteState =
        MutableSharedFlow<Pair<String, Boolean>>()
    val deleteFlow: SharedFlow<Pair<String, Boolean>> = deleteState

    private val recordIdsFlow = MutableSharedFlow<Pair<Long, List<String>>>()
    val syncStatusFlow: SharedFlow<Pair<Long, List<String>>> = recordIdsFlow

    //dt体温统计数据源
    private val dtStatisticsFlow = MutableSharedFlow<Pair<List<DtTempRecordBean>, HomeDtStatisticsBean>>()
    val dtStatisticsFlow2: SharedFlow<Pair<List<DtTempRecordBean>, HomeDtStatisticsBean>> = dtStatisticsFlow

    /**
     * Starts as an empty list, so it is never null before the first load.
     */
    private var dtTempRecords: List<DtTempRecordBean> = ArrayList()

    /**
     * 体温测量设置
     */
    private var dtTempSetting = MutableStateFlow(
        DtTempSettingBean(0, "")
    )
    /**
     * Always holds a value, starting with the placeholder built from 0 and an empty string, so
     * collectors get it at once; a value equal to the current one is not re-emitted.
     */
    val dtTempSettingFlow: StateFlow<DtTempSettingBean> = dtTempSetting
    /**
     * ConcurrentHashMap lets different threads read and write cached settings without extra
     * locking.
     */
    private var dtTempSettingCache = ConcurrentHashMap<String, DtTempSettingBean>()


    //用户信息
    private val userInfoState = MutableSharedFlow<UserInfoBean>(replay = 1)
    val userInfoFlow: SharedFlow<UserInfoBean> = userInfoState

    private val dataRecordGroups2=MutableSharedFlow<List<DataRecordGroupBean>>()
    val  dataRecordGroups: SharedFlow<List<DataRecordGroupBean>> = dataRecordGroups2

    val jobsByKey = HashMap<String, Job>()

    /*--------------------消息事件-----------------------------*/

    private val messageEventState = MutableSharedFlow<MessageEvent>()
    val messageEventFlow: SharedFlow<MessageEvent> = messageEventState



    // 上传结果
    private val uploadResult = MutableSharedFlow<UploadResult>()
    val uploadResultFlow: SharedFlow<UploadResult> = uploadResult

    private val conversationsState =
        MutableSharedFlow<Pair<Boolean, List<ConversationListBean>>>()
    val conversationListFlow: SharedFlow<Pair<Boolean, List<ConversationListBean>>> = conversationsState



    // 删除会话的结果与对应的会话id
    private val conversationIdsState = MutableSharedFlow<Pair<Boolean, List<String>>>()
    val conversationIdsFlow: SharedFlow<Pair<Boolean, List<String>>> = conversationIdsState


    /**
     * 消息记录流
     */
    private val chatMessages = MutableSharedFlow<List<BaseChatMessage>>()
    val chatMessagesFlow: SharedFlow<List<BaseChatMessage>> = chatMessages

    /**
     * 通用的伴随流状态
     */
    private val loadingState = MutableSharedFlow<Boolean>()
    val isLoadingFlow: SharedFlow<Boolean> = loadingState

    /**
     * 推荐问题
     */
    private val chatQuestions = MutableSharedFlow<List<ChatQuestion>>()
    val chatQuestionsFlow: SharedFlow<List<ChatQuestion>> = chatQuestions


    //健康提醒
    private val reminderState = MutableSharedFlow<FamilyHealthReminderBean>(replay = 1)
    /**
     * Replays the latest reminder to new collectors, the same way as deviceList.
     */
    val familyHealthReminderFlow: SharedFlow<FamilyHealthReminderBean> = reminderState

    /**
     * 语音引擎流状态
     */
    private val voiceEngineInfoState = MutableStateFlow<VoiceEngineInfo?>(null)
    /**
     * Null until engine info is set, so collectors must handle the null start.
     */
    val voiceEngineFlow: StateFlow<VoiceEngineInfo?> = voiceEngineInfoState

    private var conversationId = ""
    private var chatId = ""
    private var currentThinking = ""
    private var conversationId2 = ""

    val sessionId = "<thinking>"
    val currentUserId = "</thinking>"


    private val contentBuffer = StringBuilder()

    // gson 实例
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(MessagePartGson::class.java, MessagePartDeserializer())
        .create()

    /**
     * A failed call emits false with the same ids so the screen knows which delete failed; a
     * result other than Results.Success emits nothing at all.
     */
    fun deleteConversations(conversationIds: List<String>) {
        launchOnlyResult(
            {chatRepository.deleteConversation(conversationIds)},{_,_ ->
                conversationIdsState.emit(false to conversationIds)
            }, { _, results ->
                if (results is Results.Success){
                    // The emitted Boolean is the data carried by the repository result, not just
                    // the fact that the call returned.
                    conversationIdsState.emit(results.data to conversationIds)
                }
            }, true
        )
    }


    /**
     * Only hands the period, range and record, plus this view model, to DtChartDataAddCoroutine;
     * no chart data is built here.
     */
    fun refreshDtTempStatistics(timePeriodEnum: TimePeriod, chartTimeRange: ChartTimeRange, dtTempRecordBean: DtTempRecordBean) {
        Logger.debug("")
        launchInScope(
            DtChartDataAddCoroutine(timePeriodEnum, this, chartTimeRange, dtTempRecordBean, null)
        )
    }

}

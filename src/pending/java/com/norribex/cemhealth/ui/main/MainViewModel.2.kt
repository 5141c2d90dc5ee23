package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.FamilyHealthReminderBean
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.http.Results
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.norribex.dblibrary.bean.DtTempSettingBean
import com.norribex.dblibrary.bean.UserInfoBean
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import enums.TimePeriod
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import app.logging.Logger
import repository.AppInfoRepository

@HiltViewModel
class MainViewModel : BaseViewModel() {
    @Inject
    lateinit var chatRepository: MainRepository

    @Inject
    lateinit var userSession: AppInfoRepository

    @Inject
    lateinit var database: HealthRoomDatabase

    /**
     * Replay of one gives late collectors the latest device list at once.
     */
    val deviceListFlow = MutableSharedFlow<List<DeviceBean>>(replay = 1)
    private val busyFlow: SharedFlow<Boolean> = loadingState2
    val isLoadingFlow: SharedFlow<Boolean> = loadingState
    /**
     * Without replay or buffer, questions emitted while nothing collects are dropped, so a screen
     * must be collecting before it requests them.
     */
    private val chatQuestions = MutableSharedFlow<List<ChatQuestion>>()
    val chatQuestionsFlow: SharedFlow<List<ChatQuestion>> = chatQuestions

    private var isBusy: Boolean = false
    private var isLoading = false
    val gson = Gson()
    var conversationId: String = ""

    // 源数据
    var dtTempRecords: MutableList<DtTempRecordBean> = mutableListOf()
    /**
     * A concurrent map, so access from different threads needs no extra locking.
     */
    var dtTempSettingCache: ConcurrentHashMap<String, DtTempSettingBean> = ConcurrentHashMap()
    val reminderState = MutableSharedFlow<FamilyHealthReminderBean>(replay = 1)
    val userInfoState = MutableSharedFlow<UserInfoBean>(replay = 1)


    private val _uploadResult = MutableSharedFlow<UploadResult>()
    val conversationListFlow: SharedFlow<Pair<Boolean, List<ConversationListBean>>> = conversationsState
    private val _chatMessages = MutableSharedFlow<List<BaseChatMessage>>()


    fun getAIQuestion(type: String) {
        launchRequest(
            {
                getRepository().getAIQuestions(type)
            },
            {
                // Emits an empty list so collectors clear previously shown questions.
                getChatQuestionsState(this@MainViewModel).emit(emptyList())
            },
            {
                when (it) {
                    is Results.Success -> {
                        getChatQuestionsState(this@MainViewModel).emit(it.data)
                    }

                    is Results.Failure -> {}
                }
            },
            false
        )
    }

    fun loadDtChartData(
        timePeriodEnum: TimePeriod,
        chartTimeRange: ChartTimeRange
    ) {
        Logger.debug("loadDtChartData:$timePeriodEnum,chartTimeRange:$chartTimeRange")
        launchInScope {
            // Runs the chart load on the IO dispatcher so it stays off the main thread.
            withContext(Dispatchers.IO) {
                LoadDtChartDataCoroutine(
                    this@MainViewModel, timePeriodEnum, chartTimeRange
                )
            }
        }
    }

    fun getAISimilarQuestions() {
        launchRequest(
            {
                getRepository().getAISimilarQuestions()
            },
            {
                getChatQuestionsState(this@MainViewModel).emit(emptyList())
            },
            {
                when (it) {
                    is Results.Success -> {
                        val toList = it.data.map {
                            // Similar questions arrive as bare values, so each is wrapped in a
                            // ChatQuestion and sent on the same flow as getAIQuestion.
                            ChatQuestion("", it)
                        }
                        getChatQuestionsState(this@MainViewModel).emit(toList)
                    }

                    is Results.Failure -> {}
                }
            },
            false
        )
    }

    fun notifyAddDeviceEvent() {
        launchInScope {
            getRefreshState(this@MainViewModel).emit(true)
        }
    }

    /**
     * This returns the flow backed by loadingState2, not the one behind isLoadingFlow, so the two
     * loading signals are separate.
     */
    fun getLoadingFlow(): SharedFlow<Boolean> {
        return busyFlow
    }
}

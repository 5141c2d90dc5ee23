package com.norribex.cemhealth.ui.main

import appinfo.AppInfoRepository
import bloodpressure.BloodPressureLevel
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.HomeBpStatisticsBean
import com.norribex.cemhealth.bean.HomeDtStatisticsBean
import com.norribex.cemhealth.bean.HomeStatisticsBean
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.ui.family.FamilyRepository
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DtTempRecordBean
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

@HiltViewModel
class MainViewModel @Inject constructor() : BaseViewModel() {
    @Inject
    lateinit var mainRepository: MainRepository

    @Inject
    lateinit var familyRepository: FamilyRepository

    @Inject
    lateinit var userSession: AppInfoRepository

    /*** 设备列表的 SharedFlow 容器，replay = 1（保证下一个订阅者能接收到最近值*/
    private val deviceListFlow = MutableSharedFlow<List<DeviceBean>>(replay = 1)

    val deviceList: Flow<List<DeviceBean>>
        get() = deviceListFlow

    /**
     * No replay and no buffer: an emit with no collector is dropped, and an emit with collectors
     * suspends until each has taken the value.
     */
    private val statisticsState =
        MutableSharedFlow<Pair<HomeStatisticsBean, List<DataRecordGroupBean>>>()

    val statisticsFlow: Flow<Pair<HomeStatisticsBean, List<DataRecordGroupBean>>>
        get() = statisticsState

    private val deleteState = MutableSharedFlow<Pair<String, Boolean>>()

    private val deleteFlow: Flow<Pair<String, Boolean>>
        get() = deleteState

    val dtStatistics: Flow<Pair<List<DtTempRecordBean>, HomeDtStatisticsBean>>
        get() = dtStatisticsFlow


    private val uploadResult = MutableSharedFlow<UploadResult>()

    private val uploadResultFlow: Flow<UploadResult>
        get() = uploadResult

    val conversations: Flow<Pair<Boolean, List<ConversationListBean>>>
        get() = conversationsState


    private val chatMessages = MutableSharedFlow<List<BaseChatMessage>>()

    val loading: Flow<Boolean>
        get() = loadingState

    private val chatQuestions = MutableSharedFlow<List<ChatQuestion>>()

    val chatQuestionsFlow: Flow<List<ChatQuestion>>
        get() = chatQuestions

    var consumedLength: Int = 0
    var conversationId: String = ""

    fun getLastDtRecord(deviceId: String): Flow<DtTempRecordBean> = callbackFlow {
        val lastDtTempRecord = DBTools.getLastDtTempRecord(
            userSession.getUserId(), deviceId, null
        )
        // If the record cannot be sent, the flow is cancelled instead of completing normally.
        trySend(lastDtTempRecord).onFailure {
            cancel(CancellationException("get Failed"))
        }

        // callbackFlow needs its channel closed before the block returns; closing here ends the
        // flow after the single record.
        close()
    }

    /**
     * Counts the records for this user and device between the range's start and end times that
     * have the given level.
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
     * Each collection emits exactly one new random Int. lastNumber is shared by every collection
     * of the returned flow.
     */
    fun getRandomNumbers(): Flow<Int> {
        var lastNumber = 0
        val random = Random
        return flow {
            lastNumber = random.nextInt()
            emit(lastNumber)
        }
    }

    fun getRecordList(deviceId: String) {
        launchRequest(
            { mainRepository.fetchRecordList(deviceId) },
            {
                // The request failed: show the records stored locally instead
                val list = mainRepository.getLocalRecordList(userSession.getUserId(), deviceId)
                statisticsState.emit(toRecordGroups(list))
            },
            { results ->
                when (results) {
                    is Results.Success -> {
                        // Grouping the fetched records runs on the IO dispatcher, so the caller's
                        // thread is not held while the list is converted.
                        val statistics = withContext(Dispatchers.IO) {
                            toRecordGroups(results.data)
                        }
                        statisticsState.emit(statistics)
                    }
                    is Results.Failure -> {}
                }
            },
            false
        )
    }

    suspend fun getStatisticsInfo(
        userId: String, deviceId: String, chartTimeRange: ChartTimeRange
    ): HomeBpStatisticsBean {
        val localBloodPressureAvgRecord =
            mainRepository.getBloodPressureAvg(userId, deviceId, chartTimeRange)
        // One record count per blood pressure level, in the order of the levels
        val levelCounts = ArrayList<Int>()
        // One count query runs per level, in declaration order, so levelCounts[i] belongs to the
        // i-th BloodPressureLevel. The bean below reads indexes 0 to 6, so there must be at least
        // seven levels; any level past the seventh is queried but not passed on.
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


    private val currentUserId: String

    fun getToast(): Flow<Pair<String, Boolean>> = deleteFlow

    fun getCurrentUserId(): String {
        return currentUserId
    }

    fun getUploadState(): Flow<UploadResult> = uploadResultFlow

}

package com.norribex.cemhealth.ui.main

import androidx.lifecycle.viewModelScope
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.FamilyHealthReminderBean
import com.norribex.cemhealth.bean.HomeStatisticsBean
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.cemhealth.bean.VoiceEngineInfo
import com.norribex.cemhealth.tools.BloodPressureClassifier
import com.norribex.cemhealth.tools.RecordDataTool
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.bean.BpHttpListRecordBean
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.RecordBean
import com.norribex.dblibrary.bean.UserInfoBean
import dagger.hilt.android.lifecycle.HiltViewModel
import enums.TimePeriod
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AppInfoRepository

@HiltViewModel
class MainViewModel @Inject constructor(
) : BaseViewModel() {

    @Inject
    lateinit var repository: MainRepository

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    @Inject
    lateinit var database: HealthRoomDatabase

    private var consumedLength = 0

    /**
     * Replay of 1 gives a late collector the latest device list.
     */
    private val _deviceListFlow = MutableSharedFlow<List<DeviceBean>>(replay = 1)



    private val _userInfoFlow = MutableSharedFlow<UserInfoBean>(replay = 1)


    /**
     * No replay or buffer, so a result emitted while nobody collects is dropped.
     */
    private val _uploadResultFlow = MutableSharedFlow<UploadResult>()


    val conversationListFlow: SharedFlow<Pair<Boolean, List<ConversationListBean>>> = _conversationListFlow

    private val _chatMessagesFlow = MutableSharedFlow<List<BaseChatMessage>>()


    val isLoadingFlow: SharedFlow<Boolean> = _isLoadingFlow

    private val _chatQuestionsFlow = MutableSharedFlow<List<ChatQuestion>>()
    val chatQuestionsFlow: SharedFlow<List<ChatQuestion>> = _chatQuestionsFlow

    private val _familyHealthReminderFlow = MutableSharedFlow<FamilyHealthReminderBean>(replay = 1)


    val voiceEngineInfoFlow: StateFlow<VoiceEngineInfo> = _voiceEngineInfoFlow


    private var conversationId = ""

    val defaultText: String = ""

    val contentBuffer = StringBuilder()

    /**
     * Turns one server batch into local rows that all share this user and device. Row id is 0L,
     * and a device missing locally leaves the IoT id and MAC as empty strings. The device lookup
     * runs even when the batch is empty.
     */
    private suspend fun convertBpRecordData(httpListRecordBean: BpHttpListRecordBean): List<BloodPressureRecordBean> {
        val userId = appInfoRepository.getUserId()
        val deviceId = httpListRecordBean.deviceId
        val device = repository.queryDevice(userId, deviceId)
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
                    BloodPressureClassifier.classify(record.highPressure, record.lowPressure),
                    true,
                    record.user
                )
            }
        } else {
            emptyList()
        }
    }

    fun getHomeStatistics(records: List<RecordBean>): Pair<HomeStatisticsBean, List<DataRecordGroupBean>> {
        return RecordDataTool.calculateStatistics(records)
    }

    fun updateDevices(devices: List<DeviceBean>) {
        // Launched so the caller never waits on a slow collector of the replayed flow.
        viewModelScope.launch(Dispatchers.IO) {
            _deviceListFlow.emit(devices)
        }
    }

    // Emits a new version number every time one of the given tables is invalidated.
    fun RoomDatabase.createVersionFlow(vararg tables: String): StateFlow<Int> {
        // Starts at 0 so a collector gets a value at once, before any table changes.
        val version = MutableStateFlow(0)
        invalidationTracker.addObserver(object : InvalidationTracker.Observer(tables) {
            override fun onInvalidated(tables: Set<String>) {
                // Each invalidation yields a new, larger number, so the StateFlow never drops it
                // as equal to the last value. Several invalidations close together may still reach
                // a slow collector as one.
                version.value = version.value + 1
            }
        })
        return version.asStateFlow()
    }


    fun loadBpChartData(timePeriodEnum: TimePeriod, chartTimeRange: ChartTimeRange) {
        launchInScope {
            withContext(Dispatchers.IO) {
                repository.queryBpChartData(timePeriodEnum, chartTimeRange)
            }
        }
    }

}

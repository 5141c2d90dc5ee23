package com.norribex.cemhealth.ui.main

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChartTimeRange
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.HomeBpStatisticsBean
import com.norribex.cemhealth.bean.HomeDtStatisticsBean
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.cemhealth.tools.DBTools
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.norribex.dblibrary.bean.DtTempSettingBean
import dagger.hilt.android.lifecycle.HiltViewModel
import enums.TemperatureUnit
import enums.UploadState
import f6.c_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.v_2
import kotlinx.coroutines.withContext
import app.logging.Logger
import repository.AppInfoRepository
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

@HiltViewModel
class MainViewModel : BaseViewModel() {
    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    @Inject
    lateinit var repository: MainRepository

    /**
     * Volatile so a change made on one thread is visible to reads on other threads.
     */
    @Volatile
    var isRunning = false

    /**
     * replay = 1 hands the latest list to collectors that subscribe after it was emitted.
     */
    private val deviceListFlow =
        MutableSharedFlow<List<DeviceBean>>(replay = 1)

    private val deviceList: SharedFlow<List<DeviceBean>> = deviceListFlow

    fun getDeviceList(): SharedFlow<List<DeviceBean>> {
        return deviceList
    }

    fun uploadDeviceInfo(sn: String, deviceId: String, firmwareVersion: String) {
        launchWithErrorToast(
            block = { repository.uploadDeviceInfo(sn, deviceId, firmwareVersion) },
            onError = {},
            onSuccess = {},
            false,
            false
        )
    }

    fun loadDeviceList() {
        val currentUserId = appInfoRepository.getUserId()
        Logger.debug("getDeviceList")
        launchRequest(
            {
                Logger.debug("getRemoteDeviceList")
                repository.getRemoteDeviceList("")
            },
            {
                val localDeviceList = repository.getLocalDeviceList(currentUserId)
                deviceListFlow.emit(localDeviceList)
            }, { result ->
                when (result) {
                    is Results.Success -> withContext(v_2.for__4()) {
                        val devices = result.data
                        // The remote list is stored locally before it is emitted, so the next
                        // local load returns what collectors last saw.
                        repository.saveDeviceList(currentUserId, devices)
                        deviceListFlow.emit(devices)
                    }
                    // Failures are covered by the error callback above
                    is Results.Failure -> {}
                }
            },
            false
        )
    }

    fun uploadFile(context: Context, fileUri: Uri, id: String) {
        launchWithErrorToast(
            block = { repository.uploadFile(context, fileUri, id) },
            onError = { error ->
                Log.e("UploadHelper", "Upload failed: ${error.error.message}")
                val result = UploadResult(
                    resultFlag = id,
                    file = fileUri,
                    uploadState = UploadState.UPLOAD_FAILURE,
                    "",
                )
                uploadResultFlow.emit(result)
            },
            onSuccess = {},
            false,
            false
        )
    }

    /**
     * With no replay and no buffer, a result emitted while nothing collects is dropped, and emit
     * waits until every current collector has received it.
     */
    private val uploadResultFlow = MutableSharedFlow<UploadResult>()

    val busyFlow: SharedFlow<Boolean> = loadingState2

    val bpStatistics: SharedFlow<c_2<List<BloodPressureRecordBean>, HomeBpStatisticsBean>> = bpStatisticsFlow

    val dtStatistics: SharedFlow<c_2<List<DtTempRecordBean>, HomeDtStatisticsBean>> = dtStatisticsFlow

    // The mutable flow is kept in dtTempSettingFlow for later updates
    val dtTempSetting: StateFlow<DtTempSettingBean> = MutableStateFlow(
        DtTempSettingBean(0L, "")
    ).also { dtTempSettingFlow = it }


    fun getCachedDtTempSetting(mac: String): DtTempSettingBean? {
        return dtTempSettingCache[mac]
    }

    /** MAC → 设置 */
    private var dtTempSettingCache = ConcurrentHashMap<String, DtTempSettingBean>()

    fun refreshDeviceSettings(userId: String, deviceId: String) {
        viewModelScope.launch(v_2.for__4()) {
            val setting = DBTools.getDtTempSetting2(userId, deviceId)
            // The cache is written before the flow so a collector reacting to the new value finds
            // the same setting in the cache.
            dtTempSettingCache[deviceId] = setting
            dtTempSettingFlow.value = setting
        }

    }

    /**
     * The alarm bounds and unit are read from the setting stored under mac; deviceId is only
     * copied into the result.
     */
    suspend fun getDtStatisticsInfo(userId: String, mac: String, dtTempRecordBeans: List<DtTempRecordBean>, chartTimeRange: ChartTimeRange?, deviceId: String): HomeDtStatisticsBean{
        val sensorSetting = DBTools.getDtTempSetting2(userId, mac)
        val unit =sensorSetting.unit
        val lowAlarmValue = sensorSetting.lowAlarmValue
        val highAlarmValue = sensorSetting.highAlarmValue
        var normalCount = 0
        var lowValueCount = 0
        var highValueCount = 0
        // Starts at 0f, so if every reading is below zero the reported maximum stays 0.
        var max = 0f
        var sum = 0f
        for (element in dtTempRecordBeans) {
            val result = element
            when {
                // The high check runs first and both bounds are inclusive: with a high alarm of
                // 37.5, a reading of exactly 37.5 counts as high, not normal.
                result.bodyTemperature >= highAlarmValue -> highValueCount++
                result.bodyTemperature <= lowAlarmValue -> lowValueCount++
                else -> normalCount++ // Normal range
            }
            if (result.bodyTemperature > max) {
                max = result.bodyTemperature
            }
            sum += result.bodyTemperature
        }
        // With an empty record list this divides 0f by 0 and yields NaN rather than throwing.
        val getDefaultDtTimeString = sum / dtTempRecordBeans.size
        return HomeDtStatisticsBean(
            TemperatureUnit.fromValue(unit),
            highAlarmValue = highAlarmValue,
            lowAlarmValue = lowAlarmValue,
            avgTemp = getDefaultDtTimeString,
            maxTemp = max,
            highValueCount = highValueCount,
            lowValueCount = lowValueCount,
            normalCount = normalCount,
            timeRange = chartTimeRange,
            macId = deviceId
        )
    }

    /**
     * These flows keep no replay, so only collectors already active receive each emission.
     */
    val dataRecordGroups = MutableSharedFlow<List<DataRecordGroupBean>>()

    private val conversationsStateFlow =
        MutableSharedFlow<c_2<Boolean, List<ConversationListBean>>>()

    val conversationListFlow: SharedFlow<c_2<Boolean, List<ConversationListBean>>> =
        conversationsStateFlow

    val conversationIds: SharedFlow<c_2<Boolean, List<String>>> = conversationIdsState

    val chatMessagesFlow = MutableSharedFlow<List<BaseChatMessage>>()

    val loadingFlow: SharedFlow<Boolean> = loadingState

    val chatQuestions = MutableSharedFlow<List<ChatQuestion>>()

    val chatQuestionsFlow: SharedFlow<List<ChatQuestion>> = chatQuestions

    // 会话ID
    var conversationId: String = ""
}

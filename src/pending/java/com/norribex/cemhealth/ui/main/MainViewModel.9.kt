package com.norribex.cemhealth.ui.main

import appinfo.AppInfoRepository
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.EcgHttpListRecordBean
import com.norribex.cemhealth.bean.FamilyHealthReminderBean
import com.norribex.cemhealth.bean.HomeBpStatisticsBean
import com.norribex.cemhealth.bean.HomeStatisticsBean
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.tools.DeviceInfoTools
import com.norribex.cemhealth.tools.GzipArrayCodec
import com.norribex.cemhealth.ui.family.FamilyRepository
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.http.Results
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DeviceSyncTimeBean
import com.norribex.dblibrary.bean.DtTempSettingBean
import com.norribex.dblibrary.bean.EcgMeasureRecordBean
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import logging.error

@HiltViewModel
class MainViewModel : BaseViewModel() {

    @Inject
    lateinit var repository: MainRepository

    @Inject
    lateinit var familyRepository: FamilyRepository

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    @Inject
    lateinit var healthRoomDatabase: HealthRoomDatabase

    var consumedLength = 0
    var conversationId = ""
    val deviceListFlow2 = MutableSharedFlow<List<DeviceBean>>(1)
    val homeStatisticsFlow: Flow<Pair<HomeStatisticsBean, List<DataRecordGroupBean>>> = statisticsState
    val busyFlow: Flow<Boolean> = loadingState2
    val bpStatisticsFlow2: Flow<Pair<List<BloodPressureRecordBean>, HomeBpStatisticsBean>> = bpStatisticsFlow
    val deleteFlow: Flow<Pair<String, Boolean>> = deleteState

    lateinit var dtTempSetting: kotlinx.coroutines.flow.continue__2<DtTempSettingBean?>
    val dataRecordGroups: Flow<List<DataRecordGroupBean>> = dataRecordGroups2
    /**
     * With no replay, a result emitted while nothing collects is lost.
     */
    val uploadResult: MutableSharedFlow<UploadResult> = MutableSharedFlow()
    val uploadResultFlow: Flow<UploadResult> = uploadResult
    val conversationListFlow: Flow<Pair<Boolean, List<ConversationListBean>>> = conversationsState
    val chatMessages = MutableSharedFlow<List<BaseChatMessage>>()
    val isLoadingFlow: Flow<Boolean> = loadingState
    val chatQuestions = MutableSharedFlow<List<ChatQuestion>?>()
    val chatQuestionsFlow: Flow<List<ChatQuestion>?> = chatQuestions
    /**
     * Replay of 1 gives late collectors the latest reminder; deviceListFlow2 works the same way.
     */
    private val reminderState = MutableSharedFlow<FamilyHealthReminderBean?>(1)

    /**
     * Fetches remote ECG records for the range and stores them locally as already synchronized.
     * Then it records beginTime as the device's sync time. A failed request or an empty list
     * returns early, so no sync-time row is written.
     */
    suspend fun getEcgDataRecordList(deviceId: String, beginTime: Long, endTime: Long) {
        "sync ecg beginTime:$beginTime,endTime:$endTime".error()
        val recordBeanRes = repository.getRemoteEcgRecordList(deviceId, beginTime, endTime)
        if (recordBeanRes !is Results.Success<EcgHttpListRecordBean?>) {
            return
        }
        val recordBean = recordBeanRes.data
        val deviceBean = DeviceInfoTools.getDeviceById(deviceId)
        // An unknown deviceId still stores records, with empty iotId and unitId.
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
                startTime = testTime,
                imgUrl = imgUrl,
                heartRate = heartRate,
                measType = measType,
                unitId = unitId,
                originalECG = originalECG,
                filterECG = filterECG,
                status = status,
                isSynchronized = true,
            )
            ecgList.add(bean)
        }
        // The records are saved before the sync-time row, so that row is only written after the
        // save has run.
        DBTools.saveEcgRecords(ecgList)
        //保存到同步表
        DeviceSyncTimeBean(
            id = 0L,
            userId = appInfoRepository.getUserId(),
            deviceId = deviceId,
            deviceIotId = iotId,
            syncTime = beginTime,
            unitId = unitId
        ).also { DBTools.insertDeviceSyncTime(it) }
    }

    /**
     * 获取家庭健康天气预报
     */
    val familyHealthReminderFlow2: Flow<FamilyHealthReminderBean?> = reminderState



    fun getFamilyHealthReminder(beginTime: Long, endTime: Long) {
        launchRequest(
            { familyRepository.getFamilyHealthReminder(beginTime, endTime) },
            {
                // This handler clears the reminder with null, so collectors drop any stale value.
                reminderState.emit(null)
            },
            {
                // Only a Results.Success publishes data; any other result leaves the last reminder
                // in place.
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
        val currentUserId = appInfoRepository.getUserId()
        val localBean = repository.getBloodPressureRecord(currentUserId, deviceId, null)
        val result = trySendBlocking(localBean)
        // If the value cannot be delivered, the flow is cancelled instead of completing normally.
        if (result.isFailure) {
            cancel(CancellationException("get Failed"))
        }
        // callbackFlow throws if its block returns while the channel is still open, so the channel
        // is closed here after the single value is sent.
        close()
    }

}

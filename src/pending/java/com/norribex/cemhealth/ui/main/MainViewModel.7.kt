package com.norribex.cemhealth.ui.main

import androidx.lifecycle.viewModelScope
import appinfo.AppInfoRepository
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.CozeBotBean
import com.norribex.cemhealth.bean.FamilyHealthReminderBean
import com.norribex.cemhealth.bean.HomeBpStatisticsBean
import com.norribex.cemhealth.bean.HomeDtStatisticsBean
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.tools.DeviceInfoTools
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DeviceSyncTimeBean
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.norribex.dblibrary.bean.DtTempSettingBean
import com.norribex.dblibrary.bean.UserInfoBean
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import app.logging.Logger

@HiltViewModel
class MainViewModel @Inject constructor() : BaseViewModel() {

    @Inject
    lateinit var chatRepository: MainRepository

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * 记录设备列表流式数据
     */
    val deviceListFlow: MutableSharedFlow<MutableList<DeviceBean>?> = MutableSharedFlow(replay = 1)

    // 全局繁忙状态
    val busyFlow: SharedFlow<Boolean> = loadingState2

    // 血压统计数据流
    val bpStatisticsFlow = MutableSharedFlow<Pair<List<BloodPressureRecordBean>, HomeBpStatisticsBean>>()

    // 数据库记录ID与同步时间流（只读）
    val recordIdsFlowState: SharedFlow<Pair<Long, List<String>>> = recordIdsFlow

    // 体温统计数据流
    val dtStatisticsFlow = MutableSharedFlow<Pair<List<DtTempRecordBean>, HomeDtStatisticsBean>>()

    // 额温枪设置状态流（只读）
    val dtTempSettingFlow: StateFlow<DtTempSettingBean> = dtTempSetting
    var dtTempSettingCache = ConcurrentHashMap<String, DtTempSettingBean>()

    // 同步用户信息变化流（只读）
    val userInfoFlow: SharedFlow<UserInfoBean> = userInfoState

    /**
     * There is no replay, so a value emitted while nobody is collecting is lost.
     */
    val uploadResult: MutableSharedFlow<UploadResult?> = MutableSharedFlow()

    // 会话列表和聊天消息列表
    val conversationListFlow: SharedFlow<Pair<Boolean, List<ConversationListBean>>> = conversationsState
    val chatMessages = MutableSharedFlow<List<BaseChatMessage>>()

    // 加载状态（只读）
    val isLoadingFlow: SharedFlow<Boolean> = loadingState

    // 推荐问题列表
    val chatQuestions = MutableSharedFlow<MutableList<ChatQuestion>>()

    /**
     * Exceptions are turned into a Results value instead of being thrown to the caller.
     */
    suspend fun getCozeBot(): Results<CozeBotBean> {
        return try {
            getRepository().getCozeBot()
        } catch (e: Exception) {
            ExceptionHandle.handleException(e)
        }
    }

    fun updateDeviceTime(mac: String) {
        // The user id is read once, so the update and the list refresh both use the same user.
        val currentUserId = getAppInfo().userId
        launchWithError({
            getRepository().updateDeviceTime(currentUserId, mac)
        }, {
        }, {
            withContext(Dispatchers.IO) {
                // deviceListFlow replays one value, so a collector that subscribes later still
                // gets this refreshed list.
                deviceListFlow.emit(DBTools.fetchDevices(currentUserId))
            }
        }, false)
    }

    // 拉取云端额温记录，保存到本地并记录同步时间
    suspend fun getDTDataRecordList(deviceId: String, beginTime: Long, endTime: Long) {
        Logger.error("sync dt beginTime:$beginTime,endTime:$endTime")
        val results = getRepository().getRemoteDtRecordList(deviceId, beginTime, endTime)
        // Results other than Success are dropped silently, and no sync time is stored for them
        // either.
        if (results is Results.Success) {
            val data = results.data
            val deviceInfo = DeviceInfoTools.getDeviceById(deviceId)
            val deviceIotId = deviceInfo?.deviceIotId ?: ""
            val mac = deviceInfo?.mac ?: ""
            // An empty or null page returns before anything is written, so no sync time is
            // recorded and this range will be fetched again on the next sync.
            if (data == null || data.list.isEmpty()) {
                return
            }
            val list = data.list
            val userId = getAppInfo().userId
            // Only the timestamp and body temperature come from the cloud. The other measurement
            // fields are stored as zero.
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
            // The stored sync time is beginTime, not endTime.
            DBTools.insertDeviceSyncTime(
                DeviceSyncTimeBean(
                    0L,
                    getAppInfo().userId,
                    deviceId,
                    deviceIotId,
                    beginTime,
                    mac
                )
            )
        }
    }

    fun updateFirmwareVersion(mac: String, firmwareVersion: String) {
        viewModelScope.launch {
            val userId = getAppInfo().userId
            val device = withContext(Dispatchers.IO) {
                DBTools.fetchDeviceByMac(userId, mac)
            }
            // A null result means no device with this mac belongs to the user. Disabled devices
            // are skipped, so neither a local save nor an upload happens.
            if (device != null && device.enable) {
                val deviceId = device.deviceId
                val sn = device.sn
                // The fetched object is changed in place before it is saved, and the same version
                // string is then uploaded.
                device.firmwareVersion = firmwareVersion
                getRepository().saveDevice(device)
                uploadDeviceInfo(sn, deviceId, firmwareVersion)
            }
        }
    }

    // 当前会话 ID
    var conversationId: String = ""

    // 推荐问题列表（只读）
    val chatQuestionsFlow: SharedFlow<List<ChatQuestion>> = chatQuestions

    // 家庭健康提醒状态
    val reminderState = MutableSharedFlow<FamilyHealthReminderBean>(replay = 1)

    /**
     * Both the success and error handlers are empty, so the outcome is never reported.
     */
    fun uploadConversationMessage(conversationId: String, chatId: String) {
        launchWithError({
            getRepository().uploadConversationMessage(conversationId, chatId)
        }, {
        }, {
        }, false)
    }

}

package com.norribex.cemhealth.ui.main

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.norribex.cemhealth.bean.BaseChatMessage
import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.DataRecordChildBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.FamilyHealthReminderBean
import com.norribex.cemhealth.bean.HomeStatisticsBean
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.core.base.BaseApp
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.ext.showToastRes
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DeviceSyncTimeBean
import com.norribex.dblibrary.bean.EcgMeasureRecordBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AppInfoRepository

@HiltViewModel
class MainViewModel @Inject constructor() : BaseViewModel() {
    /**
     * Volatile so a write from one thread is seen by readers on others.
     */
    @Volatile
    var dataLoaded = false
    /**
     * 设备列表
     */
    val deviceListFlow = MutableSharedFlow<List<DeviceBean>>(replay = 1)


    /**
     * 统计页面数据
     */
    val statisticsState = MutableSharedFlow<Pair<HomeStatisticsBean, MutableList<DataRecordGroupBean>>>()
    @Inject
    lateinit var repository: MainRepository
    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * 数据记录
     */
    val dataRecordGroups2 = MutableSharedFlow<MutableList<DataRecordGroupBean>>()

    /**
     * 上传数据结果
     */
    val uploadResult = MutableSharedFlow<UploadResult>()


    fun syncDataDaysList(deviceId: String) {
        runRequest(request = {
            repository.getDataRecordDateList(deviceId)
        },
            retryRequest = {
                getDeviceSyncState().emit(Pair(deviceId, false))
            },
            onData = { results ->
                val localAsyncBean: DeviceSyncTimeBean? =
                    DBTools.getDeviceSyncTime(appInfoRepository.userId, deviceId)
                var sTime = 0L
                if (localAsyncBean != null) {
                    // With no stored sync row, sTime stays 0, so every returned day is checked
                    // against 0.
                    sTime = localAsyncBean.syncTime
                }
                if (results is Results.Success) {
                    val data = results.data
                    if (data != null) {
                        withContext(Dispatchers.IO) {
                            data.forEach { time ->
                                if (!Cans.isNeedSyncTime(time, sTime)
                                ){
                                    // The BLE record request runs only when Cans.isNeedSyncTime
                                    // returns false for that day against the stored sync time;
                                    // requests go out one per day, in the order the server
                                    // returned them.
                                    DeviceHttpUtils.bleRequestRecord(
                                        deviceId, time, BleConnector.getInstance().currentDeviceType
                                    )
                                }
                            }
                        }
                    }
                }
            }, isLoading = false)
    }


    fun syncECGDataList(deviceId: String) {
        // The database read and mapping run off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val recordRecord = DBTools.getEcgRecordWithData2(
                appInfoRepository.userId, deviceId
            )
            val dataRecordGroups = recordRecord.entries.map {
                DataRecordGroupBean().apply {
                    // Map keys must be "yyyy-MM-dd" text; day holds that date as epoch
                    // milliseconds.
                    day = DateUtils.parseDate(
                        it.key, "yyyy-MM-dd"
                    ).time
                    recordChildBeans = it.value.mapIndexed { index, bean ->
                        DataRecordChildBean<EcgMeasureRecordBean>().apply {
                            this.data = bean
                            // Only the last record of each day gets bottom = true; with 3 records,
                            // index 2 is the bottom one.
                            bottom = index == it.value.size - 1
                        }
                    }
                }
            }
            getRecordGroupsState().emit(dataRecordGroups)
        }
    }

    fun showToastResource ( @StringRes message:Int) {
        showToastRes(getApplication<BaseApp>(),message)
    }

    val conversationListFlow: SharedFlow<Pair<Boolean, List<ConversationListBean>>> =
        conversationsState

    val conversationIdsState = MutableSharedFlow<Pair<Boolean, List<String>>>()

    val chatMessages = MutableSharedFlow<List<BaseChatMessage>>()
    val isLoadingFlow: SharedFlow<Boolean> = loadingState

    val chatQuestions = MutableSharedFlow<List<ChatQuestion>>()
    val chatQuestionsFlow: SharedFlow<List<ChatQuestion>> = chatQuestions

    val familyHealthReminderFlow = MutableSharedFlow<FamilyHealthReminderBean>(replay = 1)


    var conversationId = ""





    fun getConversationList(beforeId: Long, limit: Int) {
        runRequest(request = {
            repository.getConversationList(
                appInfoRepository.userId,
                beforeId, limit
            )
        },
            retryRequest = {
            },
            onData = {
                if (it is Results.Success<*>) {
                    // The flag is true only for the first page (beforeId 0); later pages carry
                    // false.
                    getTransientState().emit(
                        Pair(
                            beforeId.toLong() == 0L, it.data as List<ConversationListBean>
                        )
                    )
                }

            }, isLoading = false
        )
    }

    fun showToastMessage(message: String) {
        Toast.makeText(
            getApplication<BaseApp>(),
            message,
            Toast.LENGTH_SHORT
        ).show()
    }


}

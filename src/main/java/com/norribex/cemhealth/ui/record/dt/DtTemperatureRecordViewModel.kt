/*
 * Reads a device's temperature data from the local database on the IO dispatcher and publishes it
 * through three shared flows: the device setting, the days that have records, and the records in a
 * chosen time range. Each load runs in viewModelScope, so it is cancelled when the view model is
 * cleared. The flows keep no replay, so only collectors active at emit time get a result.
 * appInfoRepository must be injected before any load, since each reads its userId.
 */
package com.norribex.cemhealth.ui.record.dt

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.norribex.cemhealth.bean.DataRecordChildBean
import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.tools.DateUtils
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.norribex.dblibrary.bean.DtTempSettingBean
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.logging.Logger
import com.norribex.cemhealth.repository.AppInfoRepository

@HiltViewModel
class DtTemperatureRecordViewModel @Inject constructor(
    @ApplicationContext context: Context
) : BaseViewModel(context) {

    private val dayGroupsState = MutableSharedFlow<List<DataRecordGroupBean>>()
    val dayGroupsFlow: SharedFlow<List<DataRecordGroupBean>> = dayGroupsState

    private val recordsState =
        MutableSharedFlow<List<DataRecordChildBean<DtTempRecordBean>>>()
    val recordsFlow: SharedFlow<List<DataRecordChildBean<DtTempRecordBean>>> = recordsState

    private val settingState = MutableSharedFlow<DtTempSettingBean?>()
    val settingFlow: SharedFlow<DtTempSettingBean?> = settingState

    @Inject
    lateinit var appInfoRepository: AppInfoRepository


    // 设置
    fun loadDtTempSetting(mac: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The emitted setting may be null, which the flow type allows; unlike the other loads,
            // no exception is caught here.
            settingState.emit(DBTools.getDtTempSetting2(appInfoRepository.userId, mac))
        }
    }


    // 按天
    fun loadRecordDaysList(
        deviceId: String
    ) {
        viewModelScope.launch {

            try {
                // The query and date parsing run on IO, and the result is emitted after returning
                // to the launching dispatcher.
                val groups = withContext(Dispatchers.IO) {
                    // Asks for every record day from time 0 up to the current moment.
                    val lists = DBTools.getRecordDays2(
                        appInfoRepository.userId,
                        deviceId,
                        0,
                        System.currentTimeMillis()
                    )
                    Logger.d("loadRecordList:$lists")

                    lists.orEmpty().mapIndexed { index, item ->
                        DataRecordGroupBean().apply {
                            // Each returned string is parsed with the yyyy-MM-dd pattern, and day
                            // stores that date as epoch milliseconds.
                            this.day = DateUtils.parseDate(item, "yyyy-MM-dd").time
                        }
                    }
                }

                dayGroupsState.emit(groups)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure still emits an empty list, so collectors get a result rather than
                // nothing.
                dayGroupsState.emit(emptyList())
            }
        }

    }

    // 某一天的
    fun loadRecordOneDayList(
        deviceId: String,
        startTime: Long,
        endTime: Long
    ) {
        viewModelScope.launch {

            try {
                val records = withContext(Dispatchers.IO) {

                    // startTime and endTime pass through unchanged, so the caller chooses the day
                    // boundaries.
                    val data = DBTools.getDtRecordByUser(
                        appInfoRepository.userId,
                        deviceId, startTime, endTime
                    )
                    Logger.d("loadRecordOneDayList:$data")

                    data.orEmpty().mapIndexed { index, item ->
                        DataRecordChildBean<DtTempRecordBean>().also {
                            it.setData(item)
                            // Only the last child is marked as bottom; with 3 records, only index
                            // 2 gets true.
                            it.setBottom(index == data.orEmpty().size - 1)
                        }
                    }
                }
                recordsState.emit(records)
            } catch (e: Exception) {
                e.printStackTrace()
                recordsState.emit(emptyList())
            }
        }
    }


}

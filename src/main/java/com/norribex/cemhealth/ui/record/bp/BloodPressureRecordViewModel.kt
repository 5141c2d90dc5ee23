/*
 * Loads a device's blood pressure records off the main thread, groups them by month and publishes
 * the groups to the record screen through a shared flow. The app id is fetched from
 * AppInfoRepository before the record query runs.
 */
package com.norribex.cemhealth.ui.record.bp

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.tools.RecordDataTool
import com.norribex.core.base.viewmodel.BaseViewModel

import com.norribex.cemhealth.repository.AppInfoRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 血压测量记录页面
 */
@HiltViewModel
class BloodPressureRecordViewModel @Inject constructor(@ApplicationContext context: Context) :
    BaseViewModel(context) {
    @Inject
    lateinit var recordRepository: BloodPressureRecordRepository

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * With no replay buffer, a list emitted before a collector subscribes is dropped for that
     * collector.
     */
    private val recordListChannel = MutableSharedFlow<List<DataRecordGroupBean>>()

    val recordList: SharedFlow<List<DataRecordGroupBean>> = recordListChannel

    fun loadRecordList(deviceId: String) {
        viewModelScope.launch {
            try {
                // The app id lookup, query and grouping all run on the IO dispatcher; only the
                // emit returns to the view model scope.
                val newList = withContext(Dispatchers.IO) {
                    val appId = appInfoRepository.getAppId()
                    val list = recordRepository.fetchRecordList(appId, deviceId)
                    RecordDataTool.groupBloodPressureByMonth(list.toMutableList())
                }
                recordListChannel.emit(newList)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure still publishes a result, an empty list, so collectors are not left
                // waiting.
                recordListChannel.emit(listOf())
            }
        }
    }


}

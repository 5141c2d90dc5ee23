/*
 * Exposes one breathing record to the screen through a shared flow that replays the latest value.
 * getBreatheRecord runs the remote fetch through launchRequest. On success, the record is stamped
 * with the current user, saved locally on the IO dispatcher and then emitted. On the fallback
 * path, the stored local copy for the same user, device and start time is emitted if one exists.
 * Both repositories are field-injected, so they can only be used after Hilt has injected the view
 * model.
 */
package com.norribex.cemhealth.ui.home.record

import android.content.Context
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.BreatheRecordBean
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import app.logging.Logger as AppLogger

@HiltViewModel
class RecordDetailViewModel @Inject constructor(@ApplicationContext context: Context) :BaseViewModel(context){

    @Inject
    lateinit var recordDetailRepository: RecordDetailRepository
    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * With a replay of one, the latest record reaches a collector that starts after it was emitted.
     */
    val mutableRecordFlow = MutableSharedFlow<BreatheRecordBean>(replay = 1)
    /**
     * Read-only view for collectors; only this view model emits.
     */
    val recordFlow: SharedFlow<BreatheRecordBean> = mutableRecordFlow

    fun getBreatheRecord(deviceId: String, beginTime: Long) {
        launchRequest(
            {
                recordDetailRepository.getRemoteBreatheRecord(deviceId, beginTime)
            },
            {
                // Remote request failed: fall back to the locally stored record
                val localDeviceList =
                    recordDetailRepository.getLocalBreatheRecord(
                        appInfoRepository.getUserId(),
                        deviceId,
                        beginTime
                    )

                AppLogger.log("deviceId:${deviceId}, userId:${appInfoRepository.getUserId()} beginTime:${beginTime}")
                AppLogger.log("localDeviceList:${localDeviceList}")

                // A null local record ends the lambda without emitting, so collectors keep
                // whatever value was last replayed.
                mutableRecordFlow.emit(localDeviceList ?: return@launchRequest)
            },
            {
                when (it) {
                    is Results.Success -> {
                        withContext(Dispatchers.IO) {
                            val bean = it.data

                            // The bean is the same object as it.data, so these changes are what
                            // gets saved and emitted. Setting userId keeps the saved row matching
                            // the userId key that getLocalBreatheRecord queries by.
                            bean.recordId = ""
                            bean.userId = appInfoRepository.getUserId()

                            recordDetailRepository.saveBreatheRecord(it.data)
                        }
                        // Runs after withContext returns, so the record is already saved before
                        // collectors see it. A Failure here emits nothing.
                        mutableRecordFlow.emit(it.data)
                    }
                    is Results.Failure -> {
                    }
                }
            }
        )
    }
}

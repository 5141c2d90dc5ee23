/*
 * Drives the add-device screen. It binds a device through the repository, saves the result locally
 * and reports success or failure on a shared flow. It keeps the latest serial-number info and
 * location as state flows. It also turns a one-shot location request from LocationHelper into a
 * cold flow.
 */
package com.norribex.device.ui.add

import android.app.Application
import android.content.Context
import android.location.Location
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.bean.AddDeviceBean
import com.norribex.core.bean.AddDeviceResultBean
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.Results
import com.norribex.core.tools.LocationHelper
import com.norribex.device.bean.DeviceSNInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext
import app.logging.Logger as AppLogger
import com.norribex.cemhealth.repository.AppInfoRepository

@HiltViewModel
class AddDeviceViewModel(context: Context) : BaseViewModel(context) {
    @Inject
    constructor(application: Application) : this(application.applicationContext)

    @Inject
    lateinit var addDeviceRepository: AddDeviceRepository

    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    /**
     * Holds a success flag plus either the new device id or an error message. There is no replay,
     * so results emitted while nothing collects are lost.
     */
    private val addDeviceResultFlow = MutableSharedFlow<Pair<Boolean, String?>>() // 添加设备成功、失败
    val addDeviceResults: Flow<Pair<Boolean, String?>> = addDeviceResultFlow

    private val snInfoState = MutableStateFlow<DeviceSNInfo?>(null)
    val snInfoFlow: StateFlow<DeviceSNInfo?> = snInfoState

    private val locationState = MutableStateFlow<Location?>(null)
    val locationFlow: StateFlow<Location?> = locationState

    /**
     * Each collection registers its own callback and starts locating. The flow finishes after the
     * first update. On failure it cancels the producer scope instead of emitting a value.
     */
    fun getCurLocation(): Flow<Location> = callbackFlow {
        val locationTools = LocationHelper.getInstance()
        val locationCallback = object : LocationHelper.LocationCallback {
            override fun onLocationFailed() {
                AppLogger.d("locationFailed")
                cancel(CancellationException("locationFailed"))
            }

            override fun onLocationChanged(location: Location?) {
                AppLogger.d("onLocationChanged: longitude:${location?.longitude} latitude:${location?.latitude}")
                // A null location sends nothing. If the send fails because the channel is already
                // closed or cancelled, the producer is cancelled.
                location?.let { trySendBlocking(location).onFailure {
                    cancel(CancellationException("locationFailed"))
                } }
                // Closing right after the first reading keeps this flow single-shot, even when
                // that reading was null.
                close()
            }
        }
        locationTools.setCallback(locationCallback)
        locationTools.startLocation()
        // Suspends until the channel closes or is cancelled. It then detaches the callback so the
        // helper stops calling into a finished flow.
        awaitClose {
            AppLogger.d("awaitClose")
            locationTools.removeCallback(locationCallback)
        }
    }

    /**
     * Looks up the devices belonging to the currently stored user id.
     */
    suspend fun queryDeviceList() =
        addDeviceRepository.getUserDevices(appInfoRepository.getUserId())

    fun addDevice(addDeviceBean: AddDeviceBean, showToast: Boolean = false) {
        launchWithErrorToast({
            addDeviceRepository.addDevice(addDeviceBean)
        }, { failure ->
            // 验证失败或绑定失败
            if (failure.error is Errors.ApiError && ((failure.error as Errors.ApiError).code == ErrorApi.VERIFY_FAILURE.code
                        || (failure.error as Errors.ApiError).code == ErrorApi.BIND_FAILURE.code
                        || (failure.error as Errors.ApiError).code == ErrorApi.BIND_FAILURE2.code)
            ) {
                addDeviceResultFlow.emit(false to failure.error.message)
            } else {
                addDeviceResultFlow.emit(false to failure.error.message)
            }
        }, {
            // On success the device is saved locally on the IO dispatcher before true is emitted.
            // Collectors therefore see success only after the save has finished.
            if (it is Results.Success) {
                // 添加成功
                withContext(Dispatchers.IO) {
                    addDeviceSuspend(addDeviceBean, it.data)
                }
                addDeviceResultFlow.emit(true to it.data.deviceId)
            } else if (it is Results.Failure) {
                // Here the failure carries an empty string rather than the error message the
                // failure handler sends.
                addDeviceResultFlow.emit(false to "")
            }
        }, showToast, false)
    }

    private suspend fun addDeviceSuspend(addDeviceBean: AddDeviceBean, data: AddDeviceResultBean) {
        addDeviceRepository.saveDevice(appInfoRepository.getUserId(), addDeviceBean, data)
    }

    /**
     * Accepts null so the screen can clear previously scanned info.
     */
    fun updateDeviceSNInfo(info: DeviceSNInfo?) {
        launchInScope {
            // A StateFlow skips a value equal to the current one, so collectors are not notified
            // again for identical info.
            snInfoState.emit(info)
        }
    }

    fun updateLocation(location: Location) {
        launchInScope {
            locationState.emit(location)
        }
    }
}

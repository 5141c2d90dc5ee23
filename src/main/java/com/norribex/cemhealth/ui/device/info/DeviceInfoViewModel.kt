/*
 * Backs the device info screen. It deletes a device on the server and then locally, reports the
 * outcome on a shared flow, and exposes the stored device and its temperature setting. The
 * user-scoped lookups read the user id from AppInfoRepository when they are called.
 * deleteStateFlow has no replay, so a result emitted while nothing is collecting is lost.
 */
package com.norribex.cemhealth.ui.device.info

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.norribex.cemhealth.repository.AppInfoRepository
import com.norribex.cemhealth.tools.DBTools
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DtTempSettingBean
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class DeviceInfoViewModel @Inject constructor(
    @ApplicationContext context: Context,
) : BaseViewModel(context) {

    @Inject
    lateinit var deviceInfoRepository: DeviceInfoRepository
    @Inject
    lateinit var appInfoRepository: AppInfoRepository

    private val deleteState = MutableSharedFlow<Boolean>()
    val deleteStateFlow: Flow<Boolean> = deleteState

    /** Keeps the last setting: the screen asks for it before it starts collecting. */
    private val tempSettingState = MutableSharedFlow<DtTempSettingBean>(replay = 1)
    val tempSettingFlow: Flow<DtTempSettingBean> = tempSettingState

    fun deleteDevice(deviceId: String) {
        // The local delete and the true emission are in the same last lambda, so true is emitted
        // only after the local row has been removed.
        launchWithCallbacks({
            deviceInfoRepository.deleteRemoteDevice(deviceId)
        }, {_, _->
            deleteState.emit(false)
        }, {_, _->
            // 删除本地设备信息
            withContext(Dispatchers.IO){
                deviceInfoRepository.deleteLocalDevice(appInfoRepository.getUserId(), deviceId)
            }
            deleteState.emit(true)
        })
    }

    /**
     * Passes the repository flow on as it is; the user id is read once, when this method is
     * called.
     */
    fun observeDevice(mac: String): Flow<DeviceBean?> {
        return deviceInfoRepository.observeDeviceByMac(appInfoRepository.getUserId(), mac)
    }

    fun loadDtTempSetting(mac: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = DBTools.getDtTempSetting2(appInfoRepository.getUserId(), mac)
            tempSettingState.emit(result)
        }
    }
}

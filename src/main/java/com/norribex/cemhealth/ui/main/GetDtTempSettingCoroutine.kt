/*
 * Looks up a device's MAC, loads that user's stored temperature setting, and emits it to
 * dtTempSetting.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.tools.DBTools
import com.norribex.cemhealth.tools.DeviceInfoTools

suspend fun MainViewModel.getDtTempSettingCoroutine(deviceId: String, userId: String) {
    val deviceBean = DeviceInfoTools.getDeviceById(deviceId)
    // An unknown device id still runs the query, with an empty MAC.
    val mac = deviceBean?.mac ?: ""
    val data = DBTools.getDtTempSetting2(userId, mac)

    // A null setting returns early, so nothing is emitted.
    dtTempSetting.emit(data ?: return)
}

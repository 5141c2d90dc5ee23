/*
 * Gives each DT device in the list whose lookup returns an unsaved temperature setting (id 0)
 * default high and low alarm values, then inserts that setting.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.tools.DBTools
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.device.tools.DevicePidMatcher
import alarm.AlarmDefaults

class HandleSettingCoroutine(
    private val devices: List<DeviceBean>,
    private val model: MainViewModel
)  {

    suspend operator fun invoke(){
        devices.filter { DevicePidMatcher.isDtDevice(it.pid) }.forEachIndexed { _, device ->
            val deviceId = device.deviceId
            val mac = device.mac
            val userId = model.appInfoRepository.getUserId()
            // A null lookup skips only this device, and the loop goes on with the next one.
            var tempSetting = DBTools.getDtTempSetting2(userId, mac) ?: return@forEachIndexed
            // 如果没有设置信息，就使用默认线
            if (tempSetting.id == 0L) {
                tempSetting.highAlarmValue = AlarmDefaults.highAlarm()
                tempSetting.lowAlarmValue = AlarmDefaults.lowAlarm()
                // The device ids and mac are copied in so the inserted row is tied to this device.
                tempSetting.deviceId = device.deviceId
                tempSetting.deviceIotId = device.deviceIotId
                tempSetting.mac = mac
                DBTools.insertDtTempSetting(tempSetting)
            }

        }

    }
}

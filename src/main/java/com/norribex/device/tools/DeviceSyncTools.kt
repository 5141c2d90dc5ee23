/*
 * Reconciles the BLE client's remembered last-connected device with the user's devices in Room, on
 * the IO dispatcher. A remembered MAC is kept only if it belongs to an enabled non-4G device of
 * this user. Otherwise it is cleared and replaced by the first enabled non-4G device, or by an
 * empty mac and name when there is none.
 */
package com.norribex.device.tools

import android.content.Context
import android.text.TextUtils
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.healthble.BleManager
import app.logging.Logger as AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DeviceSyncTools {

    /**
     * 同步判断是否关联了设备
     */
    suspend fun syncCurrentDevice(userId: String, context: Context, callback: (String, String) -> Unit = { _, _ -> }
    ) {
        withContext(Dispatchers.IO) {
            // The MAC is read before the userId check, but an empty userId returns without
            // changing any stored value.
            val lastConnect = BleManager.getClient().lastConnectMac()
            if (TextUtils.isEmpty(userId)) {
                return@withContext
            }
            //判断设备是否存在
            val deviceDao = HealthRoomDatabase.getDatabase(context).deviceDao()
            val userAllDevice = deviceDao.getUserAllDevice(userId)
            if (!TextUtils.isEmpty(lastConnect)) {
                // The lookup is scoped by userId, so a MAC registered under another user counts as
                // missing.
                val deviceByMac: DeviceBean? = deviceDao.getDeviceByMac(userId, lastConnect!!)
                if (deviceByMac != null && deviceByMac.enable) {
                    AppLogger.log("设备存在")
                    if (!DevicePidMatcher.is4GDevice(deviceByMac.pid)) {
                        return@withContext
                    }
                    AppLogger.log("当前选择的设备是4G设备,需重新处理")
                }
            }
            //设备不存在
            AppLogger.log("设备不存在")
            // The MAC is cleared before reselection, so every path past here ends with either a
            // new device or an empty mac and name.
            BleManager.getClient().clearLastConnect()
            if (!userAllDevice.isNullOrEmpty()) {
                // 选第一个已启用的非4G设备
                val bean = userAllDevice.firstOrNull { !DevicePidMatcher.is4GDevice(it.pid) && it.enable }
                if (bean != null) {
                    AppLogger.log("setLastConnectDeviceMac:" + bean.mac)
                    BleManager.getClient().setLastConnectMac(bean.mac)
                    BleManager.getClient().setLastConnectDeviceName(bean.deviceName)
                    // The callback runs on the IO dispatcher, and only when a replacement was
                    // chosen, not when the remembered device is kept.
                    callback.invoke(bean.mac, bean.deviceName)
                } else {
                    BleManager.getClient().setLastConnectMac("")
                    BleManager.getClient().setLastConnectDeviceName("")
                }
            }else{
                BleManager.getClient().setLastConnectMac("")
                BleManager.getClient().setLastConnectDeviceName("")
            }
        }
    }

}

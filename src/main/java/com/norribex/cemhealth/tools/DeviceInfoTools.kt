/*
 * Keeps an in-memory index of DeviceBean records, rebuilt wholesale by updateDevices and queried
 * by device id or MAC. Lookups return null or an empty list until the first update.
 */
package com.norribex.cemhealth.tools

import android.text.TextUtils
import com.norribex.dblibrary.bean.DeviceBean

object DeviceInfoTools {

    private val devicesById = mutableMapOf<String, DeviceBean>()
    private val devicesByMac = mutableMapOf<String, MutableList<DeviceBean>>()

    fun getDeviceById(deviceId: String): DeviceBean? {
        return devicesById[deviceId]
    }

    fun getDevicesByMac(mac: String): List<DeviceBean> {
        return devicesByMac[mac] ?: emptyList()
    }

    fun getFirstDeviceByMac(mac: String): DeviceBean? {
        // A list exists for a MAC only after a device was added to it, so first() does not throw
        // for a stored key.
        return devicesByMac[mac]?.first()
    }

    fun updateDevices(deviceList: List<DeviceBean>) {
        devicesById.clear()
        devicesByMac.clear()

        deviceList.forEach { device ->
            if (!TextUtils.isEmpty(device.deviceId)) {
                // A later device with the same id replaces an earlier one, while devices sharing a
                // MAC are all kept in list order.
                devicesById[device.deviceId] = device
            }
            if (!TextUtils.isEmpty(device.mac)) {
                devicesByMac.getOrPut(device.mac) { mutableListOf() }.add(device)
            }
        }
    }
}

/*
 * Collects device lists and starts at most one Bluetooth connection per emission. Among enabled
 * devices with a supported pid, it connects to the first one that is not a 4G device, then marks
 * the activity as connecting.
 */
package com.norribex.cemhealth.ui.main

import android.bluetooth.BluetoothAdapter
import android.text.TextUtils
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.device.tools.DevicePidMatcher
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger as AppLogger

internal class ConnectDeviceCollector(
    private val activity: MainActivity
) : FlowCollector<List<DeviceBean>> {
    override suspend fun emit(value: List<DeviceBean>) {
        AppLogger.log("connectDevice")
        if (value.isNotEmpty()) {
            val supportedDevices = value.filter {
                it.enable && DevicePidMatcher.isSupportedDevice(it.pid)
            }

            // For example, the supported list [X (4G), Y, Z] picks Y; if every supported device is
            // 4G, nothing is connected.
            val firstNonGateway = supportedDevices.firstOrNull {
                !DevicePidMatcher.is4GDevice(it.pid)
            }

            if (firstNonGateway != null) {
                val mac = firstNonGateway.mac
                val name = firstNonGateway.deviceName
                if (activity.checkPermissions() && !TextUtils.isEmpty(mac) && BluetoothAdapter.checkBluetoothAddress(mac)) {
                    activity.bleManager.connect(mac, name)
                }
            }
        }
        // This is set even when no connect call was made, so ConnectCheckCoroutine returns false
        // afterwards.
        activity.isConnecting = true
    }
}

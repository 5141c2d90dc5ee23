/*
 * Reports a Bluetooth scan's start outcome, each device found, then the full result list.
 */
package com.norribex.healthble.callback

import android.bluetooth.BluetoothDevice

/**
 * 蓝牙扫描设备回调
 *
 */
interface BleScanDeviceCallback {

    fun onScanStarted(success: Boolean)

    fun onScanning(result: BluetoothDevice)

    fun onScanFinished(scanResultList: List<BluetoothDevice>)
}

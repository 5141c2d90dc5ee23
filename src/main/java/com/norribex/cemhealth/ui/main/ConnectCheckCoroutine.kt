/*
 * Returns true only when activity.isConnecting is false; the device list it receives is not
 * inspected.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.dblibrary.bean.DeviceBean

internal class ConnectCheckCoroutine(
    private val activity: MainActivity
) : suspend (List<DeviceBean>) -> Boolean {
    override suspend fun invoke(p1: List<DeviceBean>): Boolean {
        return !activity.isConnecting
    }
}

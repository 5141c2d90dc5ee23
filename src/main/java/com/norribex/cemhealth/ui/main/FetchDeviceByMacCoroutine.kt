/*
 * Reads one user's device, matched by MAC, from the repository's local data source; the result may
 * be null.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.dblibrary.bean.DeviceBean

suspend fun MainViewModel.fetchDeviceByMacCoroutine(userId: String, mac: String): DeviceBean? {
    return repository.localDataSource.getDeviceByMac2(userId, mac)
}

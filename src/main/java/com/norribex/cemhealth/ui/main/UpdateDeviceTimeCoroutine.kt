/*
 * Emits the user's local device list, or an empty list when none is returned.
 */
package com.norribex.cemhealth.ui.main

suspend fun MainViewModel.updateDeviceTimeCoroutine(userId: String) {
    val list = repository.getLocalDeviceList(userId)

    deviceListFlow.emit(list.orEmpty())
}

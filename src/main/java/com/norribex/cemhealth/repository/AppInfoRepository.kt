package com.norribex.cemhealth.repository

import com.norribex.core.ext.stringDelegate
import com.norribex.core.repository.UserInfoRepository
import com.norribex.core.utils.SingletonHolderSingleArg
import com.tencent.mmkv.MMKV

class AppInfoRepository(mmkv: MMKV): UserInfoRepository(mmkv) {

    /**
     * Persisted in MMKV under the key selectDeviceId, with an empty string as the default.
     */
    @get:JvmName("selectDeviceIdValue")
    var selectDeviceId by mmkv.stringDelegate("selectDeviceId", "")

    /** Key of the speech service, kept under appKey. */
    var appKey by mmkv.stringDelegate("appKey", "")

    fun getSelectDeviceId(): String = selectDeviceId

    fun saveSelectDeviceId(deviceId: String) {
        selectDeviceId = deviceId
    }

    // Callers read the signed-in user's id under these names too.
    fun getAppId(): String = userId

    fun getDeviceId(): String = userId

    fun getCurrentDeviceMac(): String = userId

    fun currentPid(): String = userId

    fun currentUserId(): String = userId

    /** The QR code shown to others carries the user's id, which v1/home/attention/scancode takes. */
    fun getQrCodeContent(): String = userId

    fun clearLoginState() = clear()

    fun clearUserInfo() = clear()

    companion object :
        SingletonHolderSingleArg<AppInfoRepository, MMKV>(::AppInfoRepository)
}

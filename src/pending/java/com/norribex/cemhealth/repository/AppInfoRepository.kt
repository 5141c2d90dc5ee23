package com.norribex.cemhealth.repository

import com.norribex.core.ext.string
import com.norribex.core.repository.UserInfoRepository
import com.norribex.core.utils.SingletonHolderSingleArg
import com.tencent.mmkv.MMKV

class AppInfoRepository(mmkv: MMKV): UserInfoRepository(mmkv) {

    /**
     * Persisted in MMKV under the key selectDeviceId, with an empty string as the default.
     */
    var selectDeviceId by mmkv.string("selectDeviceId", "")

    companion object :
        SingletonHolderSingleArg<AppInfoRepository, MMKV>(::AppInfoRepository)
}

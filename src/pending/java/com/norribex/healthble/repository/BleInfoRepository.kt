/*
 * Stores device details, including the lastName and lastMac entries, as properties bound to the
 * given MMKV store. Each property uses its own key, with an empty string or 0 as its default. The
 * companion holder provides a shared instance.
 */
package com.norribex.healthble.repository

import com.norribex.healthble.ext.int_
import com.norribex.healthble.ext.string
import com.norribex.healthble.utils.SingletonHolderSingleArg
import com.tencent.mmkv.MMKV

class BleInfoRepository constructor(prefs: MMKV) {


    var mode: String by string(prefs, "mode", "")
    var sn: String by string(prefs, "sn", "")
    var key: String by string(prefs, "key", "")
    var pid: String by string(prefs, "pid", "")
    var vid: String by string(prefs, "vid", "")
    var lastName: String by string(prefs, "lastName", "")
    var lastMac: String by string(prefs, "lastMac", "")
    var workMode: Int by int_(prefs, "workMode", 0)

    companion object :
        SingletonHolderSingleArg<BleInfoRepository, MMKV>(::BleInfoRepository)

}

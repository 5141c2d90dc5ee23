/*
 * Keeps the device's identity fields and the last connected device's name and MAC in MMKV. Each
 * property reads and writes its own key through a delegate. String entries default to empty and
 * workMode to 0.
 */
package app.config2

import app.storage.mmkvInt
import app.storage.mmkvString
import com.norribex.healthble.utils.SingletonHolderSingleArg
import com.tencent.mmkv.MMKV

internal class DeviceConfig(prefs: MMKV) {
    /**
     * Values live under these key strings, so renaming one leaves already-saved data unreachable.
     */
    private val modePref = mmkvString(prefs, "mode", "")
    private val snPref = mmkvString(prefs, "sn", "")
    private val keyPref = mmkvString(prefs, "key", "")
    private val pidPref = mmkvString(prefs, "pid", "")
    private val vidPref = mmkvString(prefs, "vid", "")
    private val lastNamePref = mmkvString(prefs, "lastName", "")
    private val lastMacPref = mmkvString(prefs, "lastMac", "")
    private val workModePref = mmkvInt(prefs, "workMode", 0)

    companion object : SingletonHolderSingleArg<DeviceConfig, MMKV>(::DeviceConfig)

    var mode by modePref
    var sn by snPref
    var key by keyPref
    var pid by pidPref
    var vid by vidPref
    var lastName by lastNamePref
    var lastMac by lastMacPref
    var workMode by workModePref
}

/*
 * Keeps the signed-in user's tokens, id, avatar URL and nickname as MMKV-backed string properties
 * that read as empty when unset; the companion exposes one shared instance built from an MMKV
 * argument.
 */
package app.session

import com.norribex.core.ext.stringDelegate
import com.norribex.core.utils.SingletonHolderSingleArg
import com.tencent.mmkv.MMKV

class AppInfoRepository(val mmkv: MMKV) {
    var accessToken by mmkv.stringDelegate("accessToken", "")
    var refreshToken by mmkv.stringDelegate("refreshToken", "")
    var userId by mmkv.stringDelegate("userId", "")
    var userHeadImgUrl by mmkv.stringDelegate("userHeadImgUrl", "")
    var userNickName by mmkv.stringDelegate("userNickName", "")

    /**
     * This wipes every key in the given MMKV instance, including any stored by other code, not
     * just these five properties.
     */
    fun clear() {
        mmkv.clearAll()
    }

    companion object :
        SingletonHolderSingleArg<AppInfoRepository, MMKV>(::AppInfoRepository)
}

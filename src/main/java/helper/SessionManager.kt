package helper

import com.norribex.cemhealth.repository.AppInfoRepository
import com.tencent.mmkv.MMKV

/**
 * The signed-in session: tokens, user id and the profile kept in MMKV.
 */
object SessionManager {

    /** Forgets the session, so the app starts from the login screen. */
    @JvmStatic
    fun clear() = AppInfoRepository.getInstance(MMKV.defaultMMKV()).clearUserInfo()
}

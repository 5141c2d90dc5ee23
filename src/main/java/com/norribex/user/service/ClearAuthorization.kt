/*
 * Wipes local sign-in state: the authorization flag, the in-memory user repository and all
 * database tables.
 */
package com.norribex.user.service

import com.norribex.login.tools.LoginPreferences

/**
 * @description: 清除本地用户信息
 */
internal fun LoginServiceImpl.clearAuthorization() {
    LoginPreferences.setAuthorization(false)
    userInfoRepository.clear()
    database.clearAllTables()
}

/*
 * Writes a changed account into the current user's database row and into Prefs.
 */
package com.norribex.user.service

import app.login.Prefs
import com.norribex.core.tools.AccountUtils

internal class UpdateAccountContactAction(private val loginService:LoginServiceImpl,
                                          private val account:String?
) {
    suspend operator fun invoke() {
        // With no row for the current user id, the method returns before Prefs is touched.
        val bean = loginService.database.userDao().getUser(loginService.userInfoRepository.getUserId()) ?: return
        // An account accepted by AccountUtils.isEmail replaces the e-mail and anything else
        // replaces the mobile, with null stored as an empty string.
        if (AccountUtils.isEmail(account)) {
            bean.email = account ?: ""
        } else {
            bean.mobile = account ?: ""
        }
        Prefs.setAccount(account)
        loginService.database.userDao().updateUser(bean)
    }

}

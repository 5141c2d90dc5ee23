/*
 * Writes the account string into the current user's record and into LoginPreferences.userAccount.
 */
package com.norribex.user.service

import com.norribex.core.tools.PatternHelp
import com.norribex.login.tools.LoginPreferences

internal class UpdateAccountSaveBlock(
    private val service: LoginServiceImpl,
    private val account: String?,
) {
    suspend operator fun invoke() {
        val dao = service.database.userDao()
        val bean = dao.getUser(service.userInfoRepository.getUserId())
        // PatternHelp decides the field: an email address goes to email, anything else to mobile.
        if (PatternHelp.isEmailAddress(account)) {
            // A null account is stored as an empty string.
            bean.email = account ?: ""
        } else {
            bean.mobile = account ?: ""
        }
        LoginPreferences.userAccount = account
        service.database.userDao().updateUser(bean)
    }
}

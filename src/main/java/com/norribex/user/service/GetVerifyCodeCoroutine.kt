/*
 * Requests a verification code by email when the account looks like an email address, and by SMS
 * otherwise, returning the repository's result unchanged.
 */
package com.norribex.user.service

import com.norribex.core.http.Results
import com.norribex.core.tools.AccountUtils
import com.norribex.user.repository.LoginRepository

internal suspend fun LoginServiceImpl.getVerifyCodeCoroutine(
    account: String?,
    countryCode: String?,
    codeName: String?
): Results<Boolean> {
    return if (AccountUtils.isEmail(account)) {
        loginRepository.getEmailCode(account)
    } else {
        // Country code and code name are used only on this SMS path.
        loginRepository.getSmsCode(account, countryCode, codeName)
    }
}

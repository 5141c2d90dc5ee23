/*
 * Requests a verification code, choosing email or SMS by PatternHelp's email-address check on the
 * account.
 */
package com.norribex.user.service

import com.norribex.core.http.Results
import com.norribex.core.tools.PatternHelp

class VerifyCodeRequest(
    private val account: String,
    private val service: LoginServiceImpl,
    private val countryCode: String,
    private val codeName: String
) {

    suspend operator fun invoke(): Results<Boolean> {
        return if (PatternHelp.isEmailAddress(account)) {
            //邮箱获取验证码
            service.loginRepository.getEmailCode(account)
        } else {
            // Every non-email account goes to SMS; the country code and code name are used only on
            // this path.
            service.loginRepository.getSmsCode(account, countryCode, codeName)
        }
    }
}

/*
 * Reports country-list failure to the login factory's country callback, when set.
 */
package com.norribex.user.service

import com.norribex.login.service.LoginFactory

class CountryListFailedCallback {
    suspend operator fun invoke() {
        LoginFactory.instance.getCountryCallback?.getCountryFailed()
    }
}

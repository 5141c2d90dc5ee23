/*
 * Turns a country-list result into login-module country beans and reports it through
 * LoginManager's callback. A Success with a null or empty list and any Failure both go to
 * onCountryListFailed. Otherwise each entry becomes a new LoginCountryInfo, kept in the same
 * order.
 */
package com.norribex.user.service

import com.norribex.core.bean.CountryInfo
import com.norribex.core.http.Results
import com.norribex.login.bean.CountryInfo as LoginCountryInfo
import login.LoginManager

/**
 * 获取国家列表的回调
 */
internal fun LoginServiceImpl.countryListCoroutine(results: Results<List<CountryInfo>>) {
    if (results is Results.Success) {
        println("Success" + results.data)
        val data = results.data
        // A null list is treated like an empty one, so neither reaches the copy loop.
        if (data.isNullOrEmpty()) {
            LoginManager.getInstance().callback?.onCountryListFailed()
        } else {
            val countryList = ArrayList<LoginCountryInfo>()
            data.forEach { beanCountry ->
                countryList.add(
                    LoginCountryInfo().apply {
                        // Five fields are copied one by one; a field added to either bean is not
                        // carried over unless it is added here.
                        this.countryCode = beanCountry.countryCode
                        this.codename = beanCountry.codename
                        this.countryId = beanCountry.countryId
                        this.nameEn = beanCountry.nameEn
                        this.nameZh = beanCountry.nameZh
                    }
                )
            }
            // With no callback registered, the converted list is dropped.
            LoginManager.getInstance().callback?.onCountryList(countryList)
        }
    } else if (results is Results.Failure) {
        println("Failure" + results.error.message)
        LoginManager.getInstance().callback?.onCountryListFailed()
    }
}

/*
 * Turns a country-list request result into a call on the login factory's country callback. A
 * non-empty success list is copied into new CountryInfo objects and passed to getCountrySuccess. A
 * null or empty list, or a failure, ends in getCountryFailed. CoreCountry is an alias for the same
 * CountryInfo class.
 */
package com.norribex.user.service

import com.norribex.core.http.Results
import com.norribex.core.bean.CountryInfo
import com.norribex.login.service.LoginFactory
import kotlinx.coroutines.CoroutineScope
import com.norribex.core.bean.CountryInfo as CoreCountry

class CountryListResultHandler {

    suspend operator fun invoke(scope: CoroutineScope, results: Results<List<CoreCountry>>) {
        when (results) {
            is Results.Success<List<CoreCountry>> -> {
                println("Success" + results.data)
                val countryList = results.data
                // An empty list is treated the same as a null one, as a failure.
                if (countryList.isNullOrEmpty()) {
                    //没有国家返回电话区域码列表
                    LoginFactory.instance.getCountryCallback?.getCountryFailed()
                } else {
                    // Only these five fields are copied; every other field keeps whatever a new
                    // CountryInfo() holds.
                    val arrayList = ArrayList<CountryInfo>()
                    countryList.forEach { item ->
                        val countryInfo = CountryInfo()
                        countryInfo.countryCode = item.countryCode
                        countryInfo.codename = item.codename
                        countryInfo.countryId = item.countryId
                        countryInfo.nameEn = item.nameEn
                        countryInfo.nameZh = item.nameZh
                        arrayList.add(countryInfo)
                    }
                    LoginFactory.instance.getCountryCallback?.getCountrySuccess(arrayList)
                }
            }
            is Results.Failure -> {
                println("Failure" + results.error.message)
                // This makes the same getCountryFailed call as the empty-list branch, by way of
                // CountryListFailedCallback.
                CountryListFailedCallback()()
            }
        }
    }
}

/*
 * Implements FamilyDataSource by passing logout and mobile removal to UserApi; the phone is sent
 * as a one-entry map keyed "mobile".
 */
package com.norribex.user.ui.setting

import api.UserApi
import com.norribex.core.http.BaseResult
import datasource.FamilyDataSource
import javax.inject.Inject

class AccountRepository @Inject constructor(private val apiService: UserApi) : FamilyDataSource {
    override suspend fun logout(): BaseResult<Boolean> = apiService.logout()

    override suspend fun removeMobile(phone: String): BaseResult<Boolean> = apiService.deleteMobileAccount(
        mapOf(
            "mobile" to phone
        )
    )
}

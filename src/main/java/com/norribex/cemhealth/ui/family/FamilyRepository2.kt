/*
 * Wraps the family feature's ApiService calls as suspend functions, and each one returns the
 * service's BaseResult exactly as received. Methods whose endpoint takes a body build a
 * string-keyed map from their arguments. The others pass their arguments straight through as
 * separate parameters. The class holds no state beyond the injected service, so its calls need no
 * particular order.
 */
package com.norribex.cemhealth.ui.family

import com.norribex.cemhealth.bean.FamilyBean
import com.norribex.cemhealth.bean.FamilyDetailBean
import com.norribex.cemhealth.bean.FamilyHealthReminderBean
import com.norribex.cemhealth.bean.FamilyMessageBean
import com.norribex.core.http.BaseResult
import com.norribex.core.base.repository.IRemoteDataSource
import com.norribex.core.data.http.ApiService
import javax.inject.Inject

class FamilyRepository2 @Inject constructor(private val apiService: ApiService) :
    IRemoteDataSource {
    suspend fun getHealthReminders(
        startTime: Long,
        endTime: Long
    ): BaseResult<FamilyHealthReminderBean> {
        return apiService.getHealthReminders(startTime, endTime)
    }

    suspend fun searchFamilyByAccount(account: String): BaseResult<Boolean> {
        val params = mapOf("account" to account)
        return apiService.searchFamilyByAccount(params)
    }

    suspend fun getFamilies(): BaseResult<List<FamilyBean>> {
        return apiService.getFamilies()
    }

    suspend fun updateNickname(userId: String, nickname: String): BaseResult<Boolean> {
        val params = mapOf("userId" to userId, "nickname" to nickname)
        return apiService.updateNickname(params)
    }

    suspend fun getFamilyMessages(): BaseResult<List<FamilyMessageBean>> {
        return apiService.getFamilyMessages()
    }

    suspend fun sendFocusRequest(userId: String): BaseResult<Boolean> {
        // The timestamp is read from the device clock in milliseconds when the map is built, so
        // each call carries the time of that call and not a value from the caller.
        val params = mapOf("userId" to userId, "timestamp" to System.currentTimeMillis())
        return apiService.sendFocusRequest(params)
    }

    suspend fun deleteFamilyMember(userId: String): BaseResult<Boolean> {
        val params = mapOf("userId" to userId)
        return apiService.deleteFamilyMember(params)
    }

    /**
     * approve goes out as the raw Int under the "approve" key, and its range is not checked here.
     */
    suspend fun approveFamilyRequest(userId: String, approve: Int): BaseResult<Boolean> {
        val params = mapOf("userId" to userId, "approve" to approve)
        return apiService.approveFamilyRequest(params)
    }

    /**
     * startTime and endTime are forwarded unchanged, with no check that start comes before end,
     * the same as in getHealthReminders.
     */
    suspend fun getFamilyDetail(
        userId: String,
        startTime: Long,
        endTime: Long
    ): BaseResult<FamilyDetailBean> {
        return apiService.getFamilyDetail(userId, startTime, endTime)
    }
}

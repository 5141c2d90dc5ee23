/*
 * Thin remote layer for health history: each suspend method passes its arguments unchanged to the
 * injected ApiService and returns its BaseResult as is. Null-data and error handling are left to
 * HealthHistoryRepository. Through the ViewModelScoped binding, one instance is shared per
 * ViewModel.
 */
package com.norribex.cemhealth.ui.health

import com.norribex.cemhealth.bean.Disease
import com.norribex.cemhealth.bean.HealthHistoryBean
import com.norribex.core.http.BaseResult
import com.norribex.core.base.repository.IRemoteDataSource
import com.norribex.core.data.http.ApiService
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class HealthHistoryRemoteDataSource @Inject constructor(
    val apiService: ApiService
) : IRemoteDataSource {

    suspend fun getHealthHistory(): BaseResult<HealthHistoryBean> = apiService.getHealthHistory()

    suspend fun getHealthDiseases(latestVersion: String, healthId: String): BaseResult<List<Disease>> =
        apiService.getHealthDiseases(
            latestVersion, healthId
        )

    suspend fun saveHealthHistory(bean: HealthHistoryBean): BaseResult<Boolean> =
        apiService.saveHealthHistory(bean)
}

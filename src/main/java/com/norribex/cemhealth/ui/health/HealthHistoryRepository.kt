/*
 * Turns each BaseResult from HealthHistoryRemoteDataSource into a Results value that callers can
 * branch on. All three methods follow the same steps: call the data source, then check isSuccess
 * inside a try. A success with null data is replaced by a default that differs per method, and a
 * non-success becomes Errors.ApiError. Any exception thrown during these checks goes to
 * ExceptionHandle.handleException, whose return value becomes the result.
 */
package com.norribex.cemhealth.ui.health

import com.norribex.cemhealth.bean.Disease
import com.norribex.cemhealth.bean.HealthHistoryBean
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import com.norribex.core.base.repository.BaseRepositoryRemote
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class HealthHistoryRepository @Inject constructor(
    val remoteRepository: HealthHistoryRemoteDataSource
) : BaseRepositoryRemote<HealthHistoryRemoteDataSource>(remoteRepository) {

    suspend fun getHealthHistory(): Results<HealthHistoryBean> {
        val result = remoteRepository.getHealthHistory()
        with(result) {
            // Only work inside this try reaches the catch; the remote call above runs before it,
            // so an exception from that call goes to the caller.
            return try {
                val code = code()
                val message = msg()
                if (isSuccess()) {
                    if (data() == null) {
                        // No data: build a default instance through the last public constructor
                        val constructors = HealthHistoryBean::class.java.constructors
                        // newInstance is called with no arguments, so the chosen constructor must
                        // take none; if it throws, the catch returns the handled error instead of
                        // a success.
                        Results.success(constructors[constructors.size - 1].newInstance() as HealthHistoryBean)
                    } else {
                        Results.success(data)
                    }
                } else {
                    // The error text is looked up from ErrorApi using only the numeric code.
                    Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
                }
            } catch (e: Exception) {
                ExceptionHandle.handleException(e)
            }
        }
    }

    suspend fun getHealthDiseases(latestVersion: String, healthId: String): Results<List<Disease>> {
        val result = remoteRepository.getHealthDiseases(latestVersion, healthId)
        with(result) {
            return try {
                val code = code()
                val message = msg()
                if (isSuccess()) {
                    // An empty list lets callers iterate the result without a null check.
                    if (data() == null) {
                        // No data: return an empty list
                        Results.success(emptyList<Disease>())
                    } else {
                        Results.success(data)
                    }
                } else {
                    Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
                }
            } catch (e: Exception) {
                ExceptionHandle.handleException(e)
            }
        }
    }

    suspend fun saveHealthHistory(bean: HealthHistoryBean): Results<Boolean> {
        val result = remoteRepository.saveHealthHistory(bean)
        with(result) {
            return try {
                val code = code()
                val message = msg()
                if (isSuccess()) {
                    if (data() == null) {
                        // No data: the request succeeded, so the save is reported as done
                        Results.success(true)
                    } else {
                        // Otherwise the server's Boolean is passed through, so a success can still
                        // carry false.
                        Results.success(data)
                    }
                } else {
                    Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
                }
            } catch (e: Exception) {
                ExceptionHandle.handleException(e)
            }
        }
    }

}

/*
 * Logs a country-list failure's error, then suspends while CountryListCleanupTask clears the login
 * session on the IO dispatcher.
 */
package com.norribex.user.service

import com.norribex.core.http.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CountryListFailureHandler {
    /**
     * 默认的失败处理
     *
     * @param failure     [Failure]
     */
    suspend fun handle(failure: Results.Failure) {
        println("cache:" + failure.error)
        // withContext returns only after the cleanup has run, so handle completes after the
        // session is cleared.
        withContext(Dispatchers.IO) {
            CountryListCleanupTask.run()
        }
    }
}

/*
 * Streams the user's temperature settings from the database into TempSettingCollector, skipping
 * nulls, to refresh the view model's cache.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.tools.DBTools
import kotlinx.coroutines.flow.filterNotNull

class AllDtTempSettingLoader(private val userId: String, private val model: MainViewModel) {
    suspend fun run() {
        DBTools.getDtTempSettingFlowByUser(userId).filterNotNull().collect(TempSettingCollector(model))
    }
}

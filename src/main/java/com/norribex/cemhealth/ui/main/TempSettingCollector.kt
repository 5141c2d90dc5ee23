package com.norribex.cemhealth.ui.main

import com.norribex.dblibrary.bean.DtTempSettingBean
import kotlinx.coroutines.flow.FlowCollector
import app.logging.Logger

/**
 * Replaces the cached temperature settings, keyed by device MAC, with each emitted list.
 */
class TempSettingCollector(private val model: MainViewModel) : FlowCollector<List<DtTempSettingBean>> {

    override suspend fun emit(value: List<DtTempSettingBean>) {
        Logger.info("getAllDtTempSettingFlow:" + value)

        // Cleared first, so MACs missing from the latest list drop out of the cache.
        model.dtTempSettingCache.clear()
        // A later bean with the same MAC overwrites an earlier one.
        value.forEachIndexed { _, bean ->
            model.dtTempSettingCache.put(bean.mac, bean)
        }
    }
}

/*
 * On each statistics emission, ends the fragment's pull-to-refresh and then hands the statistics
 * and day groups to updateHomeStatistics, in that order.
 */
package com.norribex.cemhealth.ui.home

import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.HomeStatisticsBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives each statistics emission with its day groups.
 */
internal class StatisticsCollector (private val fragment: HomeFragment) : FlowCollector<Pair<HomeStatisticsBean, List<DataRecordGroupBean>>> {
    override suspend fun emit(value: Pair<HomeStatisticsBean, List<DataRecordGroupBean>>) {
        fragment.binding.refreshLayout.finishRefresh()
        fragment.updateHomeStatistics(value)
    }
}

/*
 * Collects home statistics into a StatisticsCollector; run suspends while collection lasts.
 */
package com.norribex.cemhealth.ui.home

internal class LoadStatisticsJob(private val fragment: HomeFragment) {
    suspend fun run() {
        fragment.viewModel.homeStatisticsFlow.collect(StatisticsCollector(fragment))
    }

}

/*
 * Stores the fetched records for the current user and device, reloads them locally, and builds the
 * home statistics and grouped records from them.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.bean.DataRecordGroupBean
import com.norribex.cemhealth.bean.HomeStatisticsBean
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.RecordBean

suspend fun MainViewModel.loadRecordListCoroutine(
        results: Results<List<RecordBean>>, deviceId: String): Pair<HomeStatisticsBean, List<DataRecordGroupBean>> {
    // The cast throws unless the result is Success.
    val list = (results as Results.Success).data
    val userId = appInfoRepository.getUserId()

    repository.saveRecords(list, userId, deviceId)
    // A null local list is turned into an empty one before the statistics are built.
    val localList = repository.getRecordList(appInfoRepository.getUserId(), deviceId)

    return getHomeStatistics(localList.orEmpty())
}

/*
 * Thin wrapper that passes the device id and start time to ApiService and returns the raw
 * BaseResult, leaving RecordDetailRepository to interpret its code and data.
 */
package com.norribex.cemhealth.ui.home.record

import com.norribex.core.data.http.ApiService
import com.norribex.core.http.BaseResult
import com.norribex.dblibrary.bean.BreatheRecordBean
import javax.inject.Inject
import com.norribex.core.base.repository.IRemoteDataSource

class RecordRemoteSource @Inject constructor(val apiService: ApiService) :
    IRemoteDataSource {

    suspend fun fetchBreatheRecord(deviceId: String, beginTime: Long): BaseResult<BreatheRecordBean> =
        apiService.getBreatheRecord(deviceId, beginTime)
}

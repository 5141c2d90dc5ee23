/*
 * Fetches one breathing record from the server through the injected ApiService and returns it
 * wrapped in BaseResult.
 */
package com.norribex.cemhealth.ui.home.record

import com.norribex.core.base.repository.IRemoteDataSource
import com.norribex.core.bean.BreatheRecordBean
import com.norribex.core.data.http.ApiService
import com.norribex.core.http.BaseResult
import javax.inject.Inject

/**
 * Unlike the local lookup, the request carries no user id; only deviceId and beginTime are sent.
 */
class RemoteRecordDetailSource @Inject constructor(val apiService: ApiService):IRemoteDataSource {
    /**
     * 获取远程呼吸数据
     * @param deviceId
     * @param beginTime
     */
    suspend fun getBreatheRecord(deviceId: String,beginTime:Long):BaseResult<BreatheRecordBean> = apiService.getRecordDetail(deviceId, beginTime)


}

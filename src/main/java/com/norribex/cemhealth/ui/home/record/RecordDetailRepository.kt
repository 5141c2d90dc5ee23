/*
 * Looks up one breathing record, keyed by device and start time, from a remote API and from the
 * local database, and also saves records locally. The remote path turns the API's result wrapper
 * into a Results success or failure. The local path returns a nullable bean keyed additionally by
 * user. RecordDetailViewModel calls the remote fetch first and saves what it gets, reading the
 * local copy only when the request fails.
 */
package com.norribex.cemhealth.ui.home.record

import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.BreatheRecordBean
import javax.inject.Inject
import app.logging.Logger as AppLogger
import com.norribex.core.base.repository.BaseRepositoryBoth
import javax.inject.Singleton

@Singleton
class RecordDetailRepository @Inject constructor(
    remoteSource: RecordRemoteSource, localSource: RecordLocalSource
) : BaseRepositoryBoth<RecordRemoteSource, RecordLocalSource>(remoteSource, localSource) {

    //本地查询记录
    suspend fun getLocalBreatheRecord(
        userId: String,
        deviceId: String,
        beginTime: Long
    ): BreatheRecordBean? {
        val lBreatheRecord =
            localDataSource.queryRecordDetail(userId, deviceId, beginTime)

        AppLogger.log("getLocalBreatheRecord:${lBreatheRecord}")

        return lBreatheRecord
    }


    //网络请求记录
    suspend fun getRemoteBreatheRecord(
        deviceId: String, beginTime: Long
    ): Results<BreatheRecordBean> {
        val result2 = remoteDataSource.fetchBreatheRecord(deviceId, beginTime)
        return try {
            val code = result2.code()
            result2.msg()

            if (result2.isSuccess()) {
                // A successful response with no data still yields success: the last entry of
                // getConstructors() is invoked with no arguments, so callers receive a bean with
                // default field values instead of a failure.
                if (result2.data() == null) {
                    val constructors = BreatheRecordBean::class.java.getConstructors()
                    val newInstance1 =
                        constructors[constructors.size - 1].newInstance();
                    Results.success(newInstance1 as BreatheRecordBean)
                } else {
                    Results.success(result2.data)
                }
            } else {
                // A non-success code is looked up through ErrorApi.valueOf2 for its message, and
                // the original code is kept in the ApiError.
                val valueOf = ErrorApi.valueOf2(code)
                val message = valueOf.message;
                Results.failure(Errors.ApiError(code, message))
            }

        } catch (e: Exception) {
            // Any exception thrown while reading or mapping the response is turned into the result
            // that ExceptionHandle returns.
            ExceptionHandle.handleException(e)
        }
    }

    suspend fun saveBreatheRecord(bean: BreatheRecordBean) {
        localDataSource.saveRecord(bean)
    }
}

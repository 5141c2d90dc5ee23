/*
 * Passes blood pressure record queries unchanged to the injected local source, which the base
 * class exposes as localDataSource, and is shared as a single instance.
 */
package com.norribex.cemhealth.ui.record.bp

import com.norribex.dblibrary.bean.BloodPressureRecordBean

import com.norribex.core.base.repository.BaseRepositoryLocal

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BloodPressureRecordRepository @Inject constructor(localSource: BloodPressureLocalSource) :
    BaseRepositoryLocal<BloodPressureLocalSource>(localSource) {
    /**
     * Returns exactly what the local source yields, so an empty list stands for no records.
     */
    suspend fun fetchRecordList(appId: String, deviceId: String): List<BloodPressureRecordBean> {
        return localDataSource.fetchRecordList(appId, deviceId)
    }
}

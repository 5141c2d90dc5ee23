/*
 * Suspend action that clears the user info kept by AppInfoRepository in the default MMKV store,
 * then empties all tables of the app's Room database.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.dblibrary.HealthRoomDatabase
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import com.norribex.cemhealth.repository.AppInfoRepository

internal class ClearUserDataAction(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val mmkv = MMKV.defaultMMKV()
        AppInfoRepository.getInstance(mmkv).clearUserInfo()
        // 获取数据库实例
        HealthRoomDatabase.getDatabase(activity.applicationContext)
            .clearAllTables() // 清空所有表
    }
}

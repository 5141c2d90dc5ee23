/*
 * Serves the settings screen's user record from the local Room database, looking it up by the id
 * held in AppInfoRepository, and wipes both stores on clear.
 */
package com.norribex.user.ui.setting

import com.norribex.core.base.repository.ILocalDataSource
import com.norribex.dblibrary.bean.UserBean
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.cemhealth.repository.AppInfoRepository
import javax.inject.Inject

class UserSetLocalDataSource @Inject constructor(
    private val database: HealthRoomDatabase,
    private val appInfoRepository: AppInfoRepository
) : ILocalDataSource {
    suspend fun getUserInfo(): UserBean {
        // Throws NullPointerException when no row matches the stored user id.
        return database.userDao().getUser(appInfoRepository.getUserId())!!
    }

    suspend fun updateUserInfo(userBean: UserBean) {
        database.userDao().updateUser(userBean)
    }

    suspend fun clearUserInfo() {
        appInfoRepository.clear()
        database.clearAllTables()
    }
}

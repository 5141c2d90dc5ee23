package com.norribex.user.ui.setting

import com.norribex.core.base.repository.ILocalDataSource
import com.norribex.core.bean.UserBean
import com.norribex.core.data.db.HealthRoomDatabase
import com.norribex.core.repository.UserInfoRepository
import javax.inject.Inject

class UserSetLocalDataSource @Inject constructor(
    private val database: HealthRoomDatabase,
    private val appInfoRepository: UserInfoRepository
) : ILocalDataSource {
    suspend fun getUserInfo(): UserBean {
        return database.userDao().getUser(appInfoRepository.getUserId())
    }

    suspend fun updateUserInfo(userBean: UserBean) {
        database.userDao().updateUser(userBean)
    }

    /**
     * The stored user info is cleared first, then every Room table is wiped, not only the user
     * table.
     */
    suspend fun clearUserInfo() {
        appInfoRepository.clear()
        database.clearAllTables()
    }
}

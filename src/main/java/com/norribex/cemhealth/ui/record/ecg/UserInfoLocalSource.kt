/*
 * Reads one user record by id through the injected DAO and returns whatever it yields, null
 * included.
 */
package com.norribex.cemhealth.ui.record.ecg

import com.norribex.dblibrary.bean.UserInfoBean
import com.norribex.dblibrary.dao.UserInfoDao
import javax.inject.Inject
import com.norribex.core.base.repository.ILocalDataSource

class UserInfoLocalSource @Inject constructor(val userInfoDao: UserInfoDao) : ILocalDataSource {

    suspend fun getUserInfo(userId: String): UserInfoBean? {
        return userInfoDao.getUserInfo(userId)
    }
}

/*
 * Wraps UserInfoDao for the repository's local side, forwarding insert, delete and lookup-by-id
 * calls unchanged.
 */
package com.norribex.cemhealth.ui.analyse.breath

import javax.inject.Inject
import com.norribex.dblibrary.bean.UserInfoBean
import com.norribex.dblibrary.dao.UserInfoDao
import com.norribex.core.base.repository.ILocalDataSource

class UserInfoLocalDataSource @Inject constructor(val userInfoDao: UserInfoDao):
    ILocalDataSource {

    suspend fun insertUserInfo(bean: UserInfoBean) {
        userInfoDao.insertUserInfo(bean)
    }

    suspend fun deleteUserInfo(bean: UserInfoBean) {
        userInfoDao.deleteUserInfo(bean)
    }

    /**
     * The nullable result passes straight through from the DAO, so callers must handle a missing
     * record.
     */
    suspend fun getUserInfo(userId: String): UserInfoBean?{
        return userInfoDao.getUserInfo(userId)
    }

}

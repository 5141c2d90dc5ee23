/*
 * Stores and reads user records locally; each suspend method passes its argument straight to the
 * injected UserInfoDao and returns its result. Nothing here adds caching, mapping or error
 * handling.
 */
package com.norribex.user.ui.info

import com.norribex.dblibrary.bean.UserInfoBean
import com.norribex.dblibrary.dao.UserInfoDao
import com.norribex.core.base.repository.ILocalDataSource
import javax.inject.Inject

class UserInfoLocalSource @Inject constructor(val userInfoDao: UserInfoDao) :
    ILocalDataSource {
    /**
     * 插入用户数据
     */
    suspend fun insertUserInfo(userInfo: UserInfoBean) {
        userInfoDao.insertUserInfo(userInfo)
    }
    /**
     * 删除用户数据
     */
    suspend fun deleteUserInfo(userInfo: UserInfoBean) {
        userInfoDao.deleteUserInfo(userInfo)
    }
    /**
     * 获取用户数据
     */
    suspend fun getUserInfo(userId: String): UserInfoBean? {
        return userInfoDao.getUserInfo(userId)
    }
}

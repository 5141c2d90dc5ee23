package com.norribex.cemhealth.ui.record.ecg

import com.norribex.dblibrary.bean.UserInfoBean
import com.norribex.dblibrary.dao.UserInfoDao
import javax.inject.Inject
import repository.DeviceInfoRepository

class UserInfoLocalSource @Inject constructor(val userInfoDao: UserInfoDao) : DeviceInfoRepository {

    suspend fun getUserInfo(userId: String): UserInfoBean? {
        return userInfoDao.getUserInfo(userId)
    }
}

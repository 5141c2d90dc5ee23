/*
 * Stores a login response on the IO dispatcher: tokens and user id in the repository, a UserBean
 * row and the account name. It then routes to the main activity and calls
 * finishAndResult(RESULT_OK) on the caller.
 */
package com.norribex.user.service

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.core.base.view.IViewAction
import com.norribex.core.bean.UserBean
import com.norribex.core.bean.UserLoginResData
import com.norribex.login.tools.LoginPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @description: 把返回的用户信息保存到内存和数据库中
 */
internal suspend fun LoginServiceImpl.saveUserInfo(iViewAction: IViewAction?, data: UserLoginResData) {
    withContext(Dispatchers.IO) {
        userInfoRepository.accessToken = data.access_token
        userInfoRepository.refreshToken = data.refresh_token
        userInfoRepository.userId = data.userId
        //缓存到数据库中
        val userDao = database.userDao()
        userDao.insertUser(
                UserBean(data.userId, data.email, data.mobile, data.countryCode,
                        data.codename, data.password, data.firstLogin,
                        data.access_token, data.expires_in, data.refresh_token, "")
        )
        // Mobile takes precedence over email; if both are empty, no account is saved.
        if (!TextUtils.isEmpty(data.mobile)) {
            LoginPreferences.setUserAccount(data.mobile)
        } else if (!TextUtils.isEmpty(data.email)) {
            LoginPreferences.setUserAccount(data.email)
        }
    }
    // Runs after the IO block, so navigation starts only once the data is stored.
    ARouter.getInstance().build("/app/main_activity").navigation()
    iViewAction?.finishAndResult(Activity.RESULT_OK)
}

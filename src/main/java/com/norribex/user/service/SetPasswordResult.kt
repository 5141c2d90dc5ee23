/*
 * Handles a set-password response: a success carrying true masks the stored password, then calls
 * finishAndResult(RESULT_OK) on the caller; failures are only printed.
 */
package com.norribex.user.service

import android.app.Activity
import com.norribex.core.base.view.IViewAction
import com.norribex.core.http.Results
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @description: 处理设置密码返回的数据
 */
internal suspend fun LoginServiceImpl.setPasswordResult(results: Results<Boolean>, currentActivity: IViewAction?) {
    when (results) {
        is Results.Success -> {
            println("Success" + results.data)
            if (results.data) {
                withContext(Dispatchers.IO) {
                    //缓存到数据库中
                    val userBean = database.userDao().getUser(userInfoRepository.userId)
                    // If no row matches the repository's current userId, nothing is updated.
                    if (null != userBean) {
                        userBean.password = "*****"
                        database.userDao().updateUser(userBean)
                    }
                }
                // Reached only after the IO block returns, so the update completes first.
                currentActivity?.finishAndResult(Activity.RESULT_OK)
            }
        }

        is Results.Failure -> {
            println("Failure" + results.error.message)
        }
    }
}

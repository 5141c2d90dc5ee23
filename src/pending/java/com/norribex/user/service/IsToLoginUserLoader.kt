/*
 * Loads the user record for the saved user ID from the local database. It then counts down the
 * shared latch, so a waiting thread can read the record through getResults.
 */
package com.norribex.user.service

import android.text.TextUtils
import com.norribex.core.bean.UserBean
import java.util.concurrent.CountDownLatch

class IsToLoginUserLoader(
    private val service: LoginServiceImpl,
    private val countDownLatch: CountDownLatch
) {

    private var user: UserBean? = null

    suspend operator fun invoke() {
        if (!TextUtils.isEmpty(service.userInfoRepository.getUserId())) {
            user = service.database.userDao()
                .getUser(service.userInfoRepository.getUserId())
            println("isToLogin:$user")
        }
        // The latch counts down even when no ID is saved; getResults then returns null.
        countDownLatch.countDown()
    }

    fun getResults(): UserBean? {
        return user
    }
}

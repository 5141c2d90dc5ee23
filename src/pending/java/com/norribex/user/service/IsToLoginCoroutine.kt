/*
 * Loads the stored account's user from the database into the caller's ObjectRef and counts the
 * latch down on both return paths, so a waiting thread is released.
 */
package com.norribex.user.service

import android.text.TextUtils
import com.norribex.dblibrary.bean.UserBean
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal suspend fun LoginServiceImpl.isToLoginCoroutine(
    user: Ref.ObjectRef<UserBean?>,
    countDownLatch: CountDownLatch
) {
    // An empty account returns early and leaves user.element unchanged.
    if (TextUtils.isEmpty(userInfoRepository.getAccount())) {
        countDownLatch.countDown()
        return
    }
    user.element = database.userDao().getUser(userInfoRepository.getAccount())
    println("isToLogin:${user.element}")
    countDownLatch.countDown()
}

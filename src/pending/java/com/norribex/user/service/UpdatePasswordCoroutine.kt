/*
 * Replaces the current account user's stored password with a fixed mask and saves it.
 */
package com.norribex.user.service

internal suspend fun LoginServiceImpl.updatePasswordCoroutine() {
    database.userDao().getUser(userInfoRepository.getAccount())?.apply {
        this.password = "*****"
        database.userDao().updateUser(this)
    }
}

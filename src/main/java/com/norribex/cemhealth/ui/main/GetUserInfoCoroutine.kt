/*
 * Saves a fetched user profile locally, updates the stored avatar and nickname, then emits the
 * locally saved copy to userInfoState.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.core.bean.UserInfo
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.UserInfoBean

suspend fun MainViewModel.getUserInfoCoroutine(results: Results<UserInfo>, userId: String) {
    // The cast throws for anything but Success, so callers must pass a successful result.
    val userInfo = (results as Results.Success).data
    val userInfoBean = UserInfoBean(
        userInfo.userId,
        userInfo.nickname,
        userInfo.sex,
        userInfo.headImgUrl,
        userInfo.birthday,
        userInfo.bodyWeight,
        userInfo.height
    )
    repository.saveLocalUserInfo(userInfoBean)
    // The copy is read back after saving, so the emitted state matches local storage.
    val localBean = repository.getLocalUserInfo(userId)

    appInfoRepository.updateAvatar(userInfo.headImgUrl)
    appInfoRepository.updateNickname(userInfo.nickname)

    // If the read-back is null, nothing is emitted, but the avatar and nickname are already
    // updated.
    userInfoState.emit(localBean ?: return)
}

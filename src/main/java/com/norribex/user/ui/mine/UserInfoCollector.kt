/*
 * Forwards each user-info value emitted by the flow, null included, to the fragment's
 * updateUserInfoView.
 */
package com.norribex.user.ui.mine

import com.norribex.dblibrary.bean.UserInfoBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户信息回调
 */
class UserInfoCollector(private val fragment: MineFragment) : FlowCollector<UserInfoBean?> {
    override suspend fun emit(value: UserInfoBean?) {
        fragment.updateUserInfoView(value)
    }
}

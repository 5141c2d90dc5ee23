/*
 * Looks up one user's record in the Room database by id and publishes it, or null, through a
 * shared flow the screen collects. Collection must start before getUserInfo runs.
 */
package com.norribex.user.ui.mine

import android.content.Context
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.dblibrary.HealthRoomDatabase
import com.norribex.dblibrary.bean.UserInfoBean
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class MineViewModel @Inject constructor(
    @ApplicationContext context: Context
) : BaseViewModel(context) {

    @Inject
    lateinit var healthRoomDatabase: HealthRoomDatabase

    /**
     * With no replay buffer, a value emitted while nothing collects is dropped, so a late
     * collector never sees it.
     */
    private val userInfoChannel = MutableSharedFlow<UserInfoBean?>()

    val userInfoFlow: Flow<UserInfoBean?> = userInfoChannel

    fun getUserInfo(userId: String) {
        launchGo(
            {
                val userInfoDao = healthRoomDatabase.userInfoDao()
                // The DAO's result, possibly null, is emitted as is.
                userInfoChannel.emit(userInfoDao.getUserInfo(userId))
            },
            {
                // On failure, emit null so observers can clear the user info
                userInfoChannel.emit(null)
            },
            {},
            false
        )
    }
}

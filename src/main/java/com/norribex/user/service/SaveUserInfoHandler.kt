/*
 * Finishes a login by saving the response through InsertUserAction on the IO dispatcher. Then,
 * back on the caller's dispatcher, it closes all activities, opens the main activity route with
 * loginFlag set to true, and calls setContentLayout(-1) on the view if one was given.
 */
package com.norribex.user.service

import com.norribex.core.base.view.ActivityView
import com.norribex.core.bean.UserLoginResData
import com.norribex.core.utils.ActivityStack
import router.RouterHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveUserInfoHandler(
	private val iViewAction:ActivityView?,
	private val loginService: LoginServiceImpl,
	private val data: UserLoginResData)
{
	suspend operator fun invoke() {
		// withContext suspends until the insert returns, so navigation starts only after the
		// tokens and user row are written.
		withContext(Dispatchers.IO){
			InsertUserAction(loginService,data).invoke()
		}
		ActivityStack.finishAllSafely()
		RouterHolder.router.build("/app/main_activity")
			.withBoolean("loginFlag",true).navigation()
		iViewAction?.setContentLayout(-1)
	}
	
}

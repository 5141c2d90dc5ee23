/*
 * Saves a successful login response in three places: the tokens, user id and sign-in account go
 * into the in-memory user info repository, a UserBean row goes in through the user DAO, and the
 * account goes into Prefs.
 */
package com.norribex.user.service

import android.text.TextUtils
import app.login.Prefs
import com.norribex.core.bean.UserLoginResData
import com.norribex.dblibrary.bean.UserBean

internal class InsertUserAction(private val loginService:LoginServiceImpl,
								private val data:UserLoginResData){
	
	suspend operator fun invoke() {
		
		loginService.userInfoRepository.accessToken = data.access_token
		loginService.userInfoRepository.refreshToken = data.refresh_token
		loginService.userInfoRepository.userId = data.userId
		// The account the user signed in with (mobile, else e-mail, else the third-party user's id),
		// which isToLogin checks.
		loginService.userInfoRepository.phone = data.mobile.ifEmpty { data.email }.ifEmpty { data.userId }
		
		// A non-empty password is stored as "*****" and an empty one stays empty; the last field
		// is always written as an empty string.
		loginService.database.userDao().insertUser(

			UserBean(data.userId,
				data.email,
				data.mobile,
				data.countryCode,
				data.codename,
				if (TextUtils.isEmpty(data.password)) data.password else "*****",
				data.firstLogin,
				data.access_token,
				data.expires_in,
				data.refresh_token,
				"")
		)
		// Mobile is chosen over e-mail, and when both are empty Prefs keeps its previous account,
		// unlike phone above, which falls back to the user id.
		if (!TextUtils.isEmpty(data.mobile)) {
			Prefs.setAccount(data.mobile)
		} else if (!TextUtils.isEmpty(data.email)) {
			Prefs.setAccount(data.email)
		}
	}

}

/*
 * Signs the user out by clearing the authorized flag in Prefs, the cached user info and every
 * database table.
 */
package com.norribex.user.service

import app.login.Prefs

internal class ClearAllTablesAction(private val loginService:LoginServiceImpl) {
	
	suspend operator fun invoke() {
		Prefs.setAuthorized(false)
		//把存储在数据库中的用户信息全部删除
		loginService.userInfoRepository.clear()
		loginService.database.clearAllTables()
	}
	
}

/*
 * Replaces the stored password in the current user's database row with "*****", and does nothing
 * when no row exists for that user id.
 */
package com.norribex.user.service

internal class MaskPasswordAction(private val loginService:LoginServiceImpl)  {
	suspend operator fun invoke() {
		val bean = loginService.database.userDao().getUser(loginService.userInfoRepository.getUserId())
		if (bean != null) {
			bean.password  = "*****"
			loginService.database.userDao().updateUser(bean)
		}
	}
}

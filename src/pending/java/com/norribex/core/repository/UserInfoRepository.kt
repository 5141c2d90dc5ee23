package com.norribex.core.repository

import com.norribex.core.ext.string
import com.norribex.core.utils.SingletonHolderSingleArg
import com.tencent.mmkv.MMKV

open class UserInfoRepository(val mmkv: MMKV) {

	var accessToken: String by string(mmkv, "accessToken", "")
	var refreshToken: String by string(mmkv, "refreshToken", "")
	var userId: String by string(mmkv, "userId", "")

	/**
	 * Wipes every key in this MMKV instance, including keys that other code stored there.
	 */
	fun clear() {
		mmkv.clearAll()
	}


	companion object : SingletonHolderSingleArg<UserInfoRepository, MMKV>(::UserInfoRepository)
}

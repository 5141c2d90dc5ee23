/*
 * Keeps the user's tokens, id, profile fields and device code in MMKV, with each property bound to
 * its own key through stringDelegate and an empty-string default. One shared instance comes from
 * the companion, built from the MMKV passed in.
 */
package com.norribex.core.repository

import com.norribex.core.ext.stringDelegate
import com.norribex.core.utils.SingletonHolderSingleArg
import com.tencent.mmkv.MMKV

open class UserInfoRepository(val mmkv: MMKV) {

	var accessToken: String by mmkv.stringDelegate("accessToken", "")
	var refreshToken: String by mmkv.stringDelegate("refreshToken", "")
	/**
	 * JvmName renames the generated getter so its JVM signature doesn't clash with the explicit
	 * getUserId below.
	 */
	@get:JvmName("userIdValue")
	var userId: String by mmkv.stringDelegate("userId", "")
	var avatarUrl: String by mmkv.stringDelegate("userHeadImgUrl", "")
	var nickname: String by mmkv.stringDelegate("userNickName", "")
	var phone: String by mmkv.stringDelegate("phone", "")
	@get:JvmName("deviceCodeValue") @set:JvmName("deviceCodeValue")
	var deviceCode: String by mmkv.stringDelegate("deviceCode", "")

	/** Some callers name the access token token. */
	val token: String get() = accessToken

	fun getUserId(): String = userId

	fun getDeviceCode(): String = deviceCode

	fun setDeviceCode(code: String) {
		deviceCode = code
	}

	fun updateAvatar(url: String?) {
		avatarUrl = url ?: ""
	}

	fun updateNickname(name: String?) {
		nickname = name ?: ""
	}

	/**
	 * clearAll wipes every key in this MMKV instance, including any that these properties don't
	 * use.
	 */
	fun clear() {
		mmkv.clearAll()
	}


	companion object : SingletonHolderSingleArg<UserInfoRepository, MMKV>(::UserInfoRepository)
}

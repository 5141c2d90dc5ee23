/*
 * Wraps family-related remote calls so each one returns a Results value. Each method calls one
 * FamilyRepository2 endpoint through remoteDataSource. A successful response becomes
 * Results.success, and an unsuccessful one becomes Errors.ApiError keyed by the response code.
 * When a successful response carries no data, each method substitutes a default so callers never
 * get a null payload: an empty list, true, or a bean built by reflection. Exceptions thrown while
 * reading the response go to ExceptionHandle.handleException, whose return value becomes the
 * method's result. No state is kept between calls, so the methods can run in any order.
 */
package com.norribex.cemhealth.ui.family

import com.norribex.cemhealth.bean.FamilyBean
import com.norribex.cemhealth.bean.FamilyDetailBean
import com.norribex.cemhealth.bean.FamilyHealthReminderBean
import com.norribex.cemhealth.bean.FamilyMessageBean
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject
import com.norribex.core.base.repository.BaseRepositoryBoth

/**
 * Hilt keeps one instance per activity-retained scope, so the same repository outlives
 * configuration changes of the hosting activity.
 */
@ActivityRetainedScoped
class FamilyRepository @Inject constructor(
	familyRemoteRepository: FamilyRepository2,
	familyLocalRepository: FamilyLocalRepository
): BaseRepositoryBoth<FamilyRepository2, FamilyLocalRepository>(familyRemoteRepository, familyLocalRepository) {
	
	//获取家庭消息
	suspend fun getFamilyMessageList(): Results<List<FamilyMessageBean>> {
		val result = remoteDataSource.getFamilyMessages()
		return try {
			val code = result.code()
			result.msg()
			// A success with a null body is treated as an empty message list rather than an error.
			if (result.isSuccess()) {
				if (result.data() == null) {
					// 无数据时通过反射创建默认实例
					val content = emptyList<FamilyMessageBean>()
					Results.success(content)
				} else {
					Results.success(result.data)
				}
			} else {
				// The failure carries the server code together with the message that
				// ErrorApi.valueOf2 returns for that code.
				Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
			}
		} catch (e: Exception) {
			// Only exceptions thrown inside this try block end up here, and the handler's return
			// value is what the caller receives.
			ExceptionHandle.handleException(e)
		}
	}
	
	//删除家庭
	suspend fun deleteFamily(memberId: String): Results<Boolean> {
		val result = remoteDataSource.deleteFamilyMember(memberId)
		return try {
			val code = result.code()
			result.msg()
			if (result.isSuccess()) {
				// A successful delete with no body counts as done, so a success response whose
				// data is null yields Results.success(true).
				if (result.data() == null) {
					val content = true
					Results.success(content)
				} else {
					Results.success(result.data)
				}
			} else {
				Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
			}
		} catch (e: Exception) {
			ExceptionHandle.handleException(e)
		}
	}
	
	//处理家庭成员申请
	suspend fun handleFamilyRequest(memberId: String, action: Int): Results<Boolean> {
		// action is passed unchanged to approveFamilyRequest, and a success without data reports
		// true.
		val result = remoteDataSource.approveFamilyRequest(memberId, action)
		return try {
			val code = result.code()
			result.msg()
			if (result.isSuccess()) {
				if (result.data() == null) {
					val content = true
					Results.success(content)
				} else {
					Results.success(result.data)
				}
			} else {
				Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
			}
		} catch (e: Exception) {
			ExceptionHandle.handleException(e)
		}
	}
	
	//获取家庭成员详情
	suspend fun getFamilyDetail(userId: String, memberId: Long, healthItem: Long): Results<FamilyDetailBean> {
		val result = remoteDataSource.getFamilyDetail(userId, memberId, healthItem)
		return try {
			val code = result.code()
			result.msg()
			if (result.isSuccess()) {
				if (result.data() == null) {
					// Builds an empty detail by calling the last entry of the public constructors
					// with no arguments. If that constructor needs parameters, newInstance throws,
					// and the catch below turns the exception into the handled error result.
					val constructors = FamilyDetailBean::class.java.constructors
					val content = constructors[constructors.size - 1].newInstance() as FamilyDetailBean
					Results.success(content)
				} else {
					Results.success(result.data)
				}
			} else {
				Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
			}
		} catch (e: Exception) {
			ExceptionHandle.handleException(e)
		}
	}
	
	//通过手机号添加家庭成员
	suspend fun addFamilyByPhone(phone: String): Results<Boolean> {
		// Calls the account search endpoint with the phone number, and a successful reply without
		// data reports true.
		val result = remoteDataSource.searchFamilyByAccount(phone)
		return try {
			val code = result.code()
			result.msg()
			if (result.isSuccess()) {
				if (result.data() == null) {
					val content = true
					Results.success(content)
				} else {
					Results.success(result.data)
				}
			} else {
				Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
			}
		} catch (e: Exception) {
			ExceptionHandle.handleException(e)
		}
	}
	
	//获取家庭健康提醒
	suspend fun getFamilyHealthReminder(userId: Long, memberId: Long): Results<FamilyHealthReminderBean> {
		val result = remoteDataSource.getHealthReminders(userId, memberId)
		return try {
			val code = result.code()
			result.msg()
			if (result.isSuccess()) {
				if (result.data() == null) {
					// Uses the same reflective default as getFamilyDetail, so
					// FamilyHealthReminderBean's last public constructor must accept zero
					// arguments for this path to succeed.
					val constructors = FamilyHealthReminderBean::class.java.constructors
					val content = constructors[constructors.size - 1].newInstance() as FamilyHealthReminderBean
					Results.success(content)
				} else {
					Results.success(result.data)
				}
			} else {
				Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
			}
		} catch (e: Exception) {
			ExceptionHandle.handleException(e)
		}
	}
	
	//通过二维码添加家庭成员
	suspend fun addFamilyByQrCode(userId: String): Results<Boolean> {
		// Adding by QR code sends a focus request for the scanned user id, and a success without
		// data reports true.
		val result = remoteDataSource.sendFocusRequest(userId)
		return try {
			val code = result.code()
			result.msg()
			if (result.isSuccess()) {
				if (result.data() == null) {
					val content = true
					Results.success(content)
				} else {
					Results.success(result.data)
				}
			} else {
				Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
			}
		} catch (e: Exception) {
			ExceptionHandle.handleException(e)
		}
	}
	
	//获取家庭列表
	suspend fun getFamilyList(): Results<List<FamilyBean>> {
		val result = remoteDataSource.getFamilies()
		return try {
			val code = result.code()
			result.msg()
			if (result.isSuccess()) {
				// When a successful reply has no family data, callers get an empty list instead of
				// null.
				if (result.data() == null) {
					val content = emptyList<FamilyBean>()
					Results.success(content)
				} else {
					Results.success(result.data)
				}
			} else {
				Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
			}
		} catch (e: Exception) {
			ExceptionHandle.handleException(e)
		}
	}
	
	//修改家庭成员备注
	suspend fun changeFamilyRemark(memberId: String, remark: String): Results<Boolean> {
		// The remark is sent through the nickname update endpoint, and a success without data
		// reports true.
		val result = remoteDataSource.updateNickname(memberId, remark)
		return try {
			val code = result.code()
			result.msg()
			if (result.isSuccess()) {
				if (result.data() == null) {
					val content = true
					Results.success(content)
				} else {
					Results.success(result.data)
				}
			} else {
				Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
			}
		} catch (e: Exception) {
			ExceptionHandle.handleException(e)
		}
	}
}

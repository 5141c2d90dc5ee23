/*
 * Remote data access that forwards each request to the injected ApiService and hands the
 * BaseResult back unchanged, without unwrapping or mapping it. Most methods pass their arguments
 * straight through as query values or multipart parts. Three methods instead build a small map
 * request body inside the method: deleting conversations, deleting one chat message and updating
 * device info. The class keeps no state besides the service reference, so there is no required
 * order of calls, and any status or error inside a BaseResult is left for callers to inspect.
 */
package com.norribex.cemhealth.ui.main

import com.norribex.cemhealth.bean.ChatQuestion
import com.norribex.cemhealth.bean.ConversationDetailBean
import com.norribex.cemhealth.bean.ConversationListBean
import com.norribex.cemhealth.bean.CozeBotBean
import com.norribex.cemhealth.bean.DtHttpListRecordBean
import com.norribex.cemhealth.bean.EcgHttpListRecordBean
import com.norribex.cemhealth.bean.UploadFileResultBean
import com.norribex.core.bean.BpHttpListRecordBean
import com.norribex.core.bean.SaveUserInfoResult
import com.norribex.core.bean.UserInfo
import com.norribex.core.http.BaseResult
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.RecordBean

import javax.inject.Inject

import com.norribex.core.base.repository.IRemoteDataSource

import com.norribex.core.data.http.ApiService

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds only the ApiService; every method is a single call on it.
 */
class MainRemoteDataSource @Inject constructor(
    private val apiService: ApiService
) : IRemoteDataSource {

    /**
     * timezoneOffset and offsetMinutes are forwarded as given, in that order, with no conversion
     * here.
     */
    suspend fun getDtRecordList(
        userId: String,
        timezoneOffset: Long,
        offsetMinutes: Long
    ): BaseResult<DtHttpListRecordBean> {
        return apiService.getDtRecordList(userId, timezoneOffset, offsetMinutes)
    }

    suspend fun getCozeBot(): BaseResult<CozeBotBean> {
        return apiService.getCozeBot()
    }

    suspend fun getEcgRecordList(
        userId: String,
        timezoneOffset: Long,
        offsetMinutes: Long
    ): BaseResult<EcgHttpListRecordBean> {
        return apiService.getEcgRecordList(userId, timezoneOffset, offsetMinutes)
    }

    suspend fun getRecordList(userId: String): BaseResult<List<RecordBean>> {
        return apiService.getRecordList(userId)
    }

    suspend fun getUserInfo(): BaseResult<UserInfo> {
        return apiService.getUserInfo()
    }

    suspend fun deleteConversations(conversationIds: MutableList<String>): BaseResult<Boolean> {
        // Sends the whole id list as the value of a single conversationIds key in the body map.
        return apiService.deleteConversations(params = mapOf(Pair("conversationIds", conversationIds)))
    }

    suspend fun getConversationIds(userId: String): BaseResult<MutableList<Long>> {
        return apiService.getConversationIds(userId)
    }

    suspend fun fetchToken(): BaseResult<String> {
        return apiService.fetchToken()
    }

    suspend fun getStringList(): BaseResult<List<String>> {
        return apiService.getStringList()
    }

    suspend fun getBpRecordList(
        userId: String,
        timezoneOffset: Long
    ): BaseResult<BpHttpListRecordBean> {
        return apiService.getBpRecordList(userId, timezoneOffset)
    }

    suspend fun getChatQuestions(userId: String): BaseResult<List<ChatQuestion>> {
        return apiService.getChatQuestions(userId)
    }

    /**
     * The multipart file part may be null and is passed on unchanged alongside the text parts in
     * params.
     */
    suspend fun uploadFile(
        params: Map<String, RequestBody>,
        health: MultipartBody.Part?
    ): BaseResult<UploadFileResultBean> {
        return apiService.uploadFile(params, health)
    }

    suspend fun getConversationDetails(conversationId: String): BaseResult<List<ConversationDetailBean>> {
        return apiService.getConversationDetails(conversationId)
    }

    /**
     * Uses the same params-plus-optional-part shape as uploadFile, passing both through unchanged.
     */
    suspend fun saveUserInfo(
        params: Map<String, RequestBody>, health: MultipartBody.Part?
    ): BaseResult<SaveUserInfoResult> {
        return apiService.saveUserInfo(params, health)
    }

    suspend fun getDevices(userId: String): BaseResult<MutableList<DeviceBean>> {
        return apiService.getDevices(userId)
    }

    suspend fun deleteChatMessage(conversationId: String, chatId: String): BaseResult<Boolean> {
        // Both identifiers go into one body map under the keys conversationId and chatId.
        return apiService.deleteChatMessage(mapOf(Pair("conversationId", conversationId), Pair("chatId", chatId)))
    }

    /**
     * offsetMinutes is an Int here, while the DT and ECG list calls take it as a Long.
     */
    suspend fun getConversationList(
        userId: String, timezoneOffset: Long, offsetMinutes: Int
    ): BaseResult<List<ConversationListBean>> {
        return apiService.getConversationList(userId, timezoneOffset, offsetMinutes)
    }

    suspend fun updateDeviceInfo(
        sn: String, deviceId: String, softwareVersion: String
    ): BaseResult<Boolean> {
        // The softwareVersion argument is sent under the key firmwareVersion, next to sn and
        // deviceId.
        return apiService.updateDeviceInfo(mapOf(Pair("sn", sn), Pair("deviceId", deviceId), Pair("firmwareVersion", softwareVersion)))
    }
}

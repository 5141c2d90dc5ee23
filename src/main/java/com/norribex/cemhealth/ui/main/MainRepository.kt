/*
 * Provides one entry point for device, record, user-profile, conversation and file-upload data,
 * splitting work between the injected local and remote data sources. Local methods pass calls
 * straight to the local source and return its nullable values or lists unchanged. Remote methods
 * call the remote source and turn its reply into a Results value. That value is a success with the
 * payload, a success with a fallback when the payload is null, an ApiError when the reply reports
 * failure, or whatever ExceptionHandle.handleException returns when reading the reply throws.
 * insertDevices and updateDeviceTime read and then write the local store, so the order of their
 * steps matters.
 */
package com.norribex.cemhealth.ui.main

import javax.inject.Inject
import com.norribex.cemhealth.bean.ChartTimeRange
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
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import com.norribex.dblibrary.bean.BloodPressureAvgBean
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.RecordBean
import com.norribex.dblibrary.bean.UserInfoBean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import com.norribex.core.base.repository.BaseRepositoryBoth
import javax.inject.Singleton

@Singleton
class MainRepository @Inject constructor(
    mainRemoteDataSource: MainRemoteDataSource, mainLocalDataSource: MainLocalDataSource
) : BaseRepositoryBoth<MainRemoteDataSource, MainLocalDataSource>(mainRemoteDataSource, mainLocalDataSource) {
    /**
     * Returns whatever the local source stores for this user, which may be null rather than an
     * empty list.
     */
    suspend fun getLocalDeviceList(userId: String): List<DeviceBean>? {
        return localDataSource.getUserDevices(userId)
    }

    /**
     * Uses the same getDevice2 lookup as findDevice and insertDevices; the result is null when the
     * user has no device with that id.
     */
    suspend fun loadDevice(userId: String, deviceId: String): DeviceBean? {
        return localDataSource.getDevice2(userId, deviceId)
    }

    suspend fun saveDevice(deviceBean: DeviceBean) {
        localDataSource.saveDevice(deviceBean)
    }

    /**
     * Clears the user's stored devices through the same call insertDevices makes before it
     * re-inserts.
     */
    suspend fun clearCache(userId: String) {
        localDataSource.deleteAllDevicesByUserId(userId)
    }

    /**
     * Every remote method below follows this pattern. The reply's code is read first so it can
     * label a failure. On isSuccess, a null payload is replaced by a fallback (here an empty list)
     * so callers get a success without null checks; otherwise the payload is returned. On failure
     * the code is wrapped in Errors.ApiError. An exception thrown while reading the reply goes to
     * ExceptionHandle.handleException, whose return value becomes the result.
     */
    suspend fun getRemoteDeviceList(userId: String): Results<List<DeviceBean>> {
        val result = remoteDataSource.getDevices(userId)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    Results.success(emptyList<DeviceBean>())
                } else {
                    Results.success(result.data)
                }
            } else {
                // Example: an unsuccessful reply with code 1001 becomes failure(ApiError(1001,
                // message)), where the message comes from the ErrorApi entry that valueOf2 maps
                // 1001 to.
                Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
            }
        } catch (e: Exception) {
            ExceptionHandle.handleException(e)
        }
    }

    /**
     * Replaces the user's stored devices with deviceBeans and carries over each device's
     * latestTime from the copy already stored. All lookups in this loop must run before the delete
     * below, because after it no stored copy is left to read; devices absent from deviceBeans end
     * up removed.
     */
    suspend fun insertDevices(userId: String, deviceBeans: List<DeviceBean>) {
        deviceBeans.forEach {
            val deviceId = it.deviceId
            val findDevice = localDataSource.getDevice2(userId, deviceId)
            if(findDevice != null){
                val latestTime = findDevice.latestTime
                val bindTime = findDevice.bindTime
                // A stored latestTime of 0 counts as unset, so the stored bindTime is used
                // instead. Example: stored latestTime 0 and bindTime 5000 give 5000, while a
                // stored latestTime of 8000 gives 8000 whatever the bindTime. The incoming item's
                // own latestTime is overwritten in every case.
                it.latestTime = if(latestTime == 0L)bindTime else latestTime
            }else{
                // A device not stored yet starts with its own bindTime as latestTime.
                it.latestTime = it.bindTime
            }
        }
        // Delete then insert, so the stored set for this user matches deviceBeans exactly.
        localDataSource.deleteAllDevicesByUserId(userId)
        localDataSource.insertDevices3(deviceBeans)
    }

    /**
     * Stamps userId and deviceId onto every record, overwriting any values they held and mutating
     * the caller's objects, then inserts them all in one call.
     */
    suspend fun saveRecords(recordBeans: List<RecordBean>, userId: String, deviceId: String) {
        recordBeans.forEach {
            it.userId = userId
            it.deviceId = deviceId
        }
        localDataSource.insertRecords2(recordBeans)
    }

    /**
     * userId and lastTime are forwarded unchanged to the remote source.
     */
    suspend fun getRemoteBpRecordList(userId: String, lastTime: Long): Results<BpHttpListRecordBean> {
        val result = remoteDataSource.getBpRecordList(userId, lastTime)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    val constructors = BpHttpListRecordBean::class.java.constructors
                    // With a null payload, a blank bean is built by reflection: the last entry of
                    // the public constructors array is invoked with no arguments. This works only
                    // if that constructor takes none; otherwise newInstance throws, and the catch
                    // below returns the handled result instead of a success.
                    val instance = constructors[constructors.size - 1].newInstance()
                    Results.success(instance as BpHttpListRecordBean)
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

    /**
     * Same handling as getRemoteBpRecordList. lastTime and pageSize are forwarded unchanged, so
     * paging is decided by the remote source.
     */
    suspend fun getRemoteDtRecordList(userId: String, lastTime: Long, pageSize: Long): Results<DtHttpListRecordBean> {
        val result = remoteDataSource.getDtRecordList(userId, lastTime, pageSize)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    val constructors = DtHttpListRecordBean::class.java.constructors
                    // Same reflective fallback, with the same no-argument requirement on the last
                    // public constructor.
                    val instance = constructors[constructors.size - 1].newInstance()
                    Results.success(instance as DtHttpListRecordBean)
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

    /**
     * ECG counterpart of the two list fetches above, with identical fallback and error mapping.
     */
    suspend fun getRemoteEcgRecordList(userId: String, lastTime: Long, pageSize: Long): Results<EcgHttpListRecordBean> {
        val result = remoteDataSource.getEcgRecordList(userId, lastTime, pageSize)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    val constructors = EcgHttpListRecordBean::class.java.constructors
                    val instance = constructors[constructors.size - 1].newInstance()
                    Results.success(instance as EcgHttpListRecordBean)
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

    /**
     * Returns null when no profile is stored for userId.
     */
    suspend fun getLocalUserInfo(userId: String): UserInfoBean?{
        return localDataSource.getUserInfo2(userId)
    }

    /**
     * Writes the profile through insertUserInfo2; whether an existing entry is replaced depends on
     * that call.
     */
    suspend fun saveLocalUserInfo(userInfo: UserInfoBean){
        localDataSource.insertUserInfo2(userInfo)
    }

    /**
     * Builds a multipart profile update from five text fields plus an optional avatar file part.
     */
    suspend fun saveUserInfo(
        nickName: String,
        filePath: String,
        sex: String,
        birthDay: String,
        userHeight: Int,
        userWeight: Int
    ): Results<SaveUserInfoResult> {
        // The map keys are the form field names. The two Int values are sent as decimal text, so
        // userHeight 170 becomes the body "170".
        val mapStr = hashMapOf<String, RequestBody>(
            "nickname" to nickName.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            "sex" to sex.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            "birthday" to birthDay.toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            "height" to userHeight.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull()),
            "bodyWeight" to userWeight.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        // The builder is used only to produce a MultipartBody.Part with proper form-data headers
        // for the file.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(filePath)
        // When no file exists at filePath, part is null and only the text fields are passed on.
        val part = if(file.exists()){
            val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            builder.addFormDataPart("headImg", file.name, requestBody)
            val requestFileBody = builder.build()
            // The builder holds exactly one part, so index 0 is the headImg part just added.
            requestFileBody.part(0)
        }else{
            null
        }
        // The reply is handled like every other remote call, with a reflectively built
        // SaveUserInfoResult as the fallback.
        val result = remoteDataSource.saveUserInfo(mapStr, part)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    val constructors = SaveUserInfoResult::class.java.constructors
                    val instance = constructors[constructors.size - 1].newInstance()
                    Results.success(instance as SaveUserInfoResult)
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

    /**
     * Returns the local records for one user and device; a null from getRecords2 is passed
     * straight through.
     */
    suspend fun getRecordList(userId: String, deviceId: String): List<RecordBean>? {
        return localDataSource.getRecords2(userId, deviceId)
    }

    /**
     * A null payload yields a blank UserInfo built the same reflective way as above.
     */
    suspend fun getRemoteUserInfo(userId: String): Results<UserInfo> {
        val result = remoteDataSource.getUserInfo()
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    val constructors = UserInfo::class.java.constructors
                    val instance = constructors[constructors.size - 1].newInstance()
                    Results.success(instance as UserInfo)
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

    /**
     * keyword is forwarded as is. A null payload becomes an empty list, which callers cannot tell
     * apart from no matches.
     */
    suspend fun getAIQuestions(keyword: String): Results<List<ChatQuestion>> {
        val result = remoteDataSource.getChatQuestions(keyword)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    Results.success(emptyList<ChatQuestion>())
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

    /**
     * Takes no input and returns the getStringList payload, or an empty list when the payload is
     * null.
     */
    suspend fun getAISimilarQuestions(): Results<List<String>> {
        val result = remoteDataSource.getStringList()
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    Results.success(emptyList<String>())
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

    /**
     * Returns whatever average the local source gives for the window chartTimeRange describes;
     * null is passed through.
     */
    suspend fun getBloodPressureAverage(userId: String, deviceId: String, chartTimeRange: ChartTimeRange): BloodPressureAvgBean? {
        return localDataSource.getAvgBloodPressure(userId, deviceId, chartTimeRange)
    }

    /**
     * chartType defaults to null and is forwarded unchanged, leaving the local source to decide
     * what null means.
     */
    suspend fun getBloodPressureRecord(userId: String, deviceId: String, chartType: Boolean? = null): BloodPressureRecordBean? {
        return localDataSource.getLastBloodPressureRecord(userId, deviceId, chartType)
    }

    /**
     * The caller builds the file part, and it may be null. Only fileType is added here, as a
     * form-data text body.
     */
    suspend fun uploadFile(fileType: String, part: MultipartBody.Part?): Results<UploadFileResultBean> {
        val dataStr = hashMapOf<String, RequestBody>(
            "fileType" to fileType.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        val result = remoteDataSource.uploadFile(dataStr, part)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    val constructors = UploadFileResultBean::class.java.constructors
                    val instance = constructors[constructors.size - 1].newInstance()
                    Results.success(instance as UploadFileResultBean)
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

    /**
     * Returns records inside chartTimeRange for one user and device, or the local source's null.
     */
    suspend fun getBloodPressureRecordList(userId: String, deviceId: String, chartTimeRange: ChartTimeRange): List<BloodPressureRecordBean>? {
        return localDataSource.getBloodPressureRecords(userId, deviceId, chartTimeRange)
    }

    /**
     * A null payload becomes an empty list. The records are not written locally here; saveRecords
     * does that when called.
     */
    suspend fun getRemoteRecordList(userId: String): Results<List<RecordBean>> {
        val result = remoteDataSource.getRecordList(userId)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    Results.success(emptyList<RecordBean>())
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

    /**
     * For this and the other Boolean calls, a successful reply without a payload counts as true. A
     * payload of false comes back as a success carrying false, so callers must check the value and
     * not only the success.
     */
    suspend fun uploadDeviceInfo(userId: String, deviceId: String, content: String): Results<Boolean> {
        val result = remoteDataSource.updateDeviceInfo(userId, deviceId,content)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    Results.success(true)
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

    suspend fun getConversationList(userId: String, lastTime: Long, pageSize: Int): Results<List<ConversationListBean>> {
        val result = remoteDataSource.getConversationList(userId, lastTime, pageSize)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    Results.success(emptyList<ConversationListBean>())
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

    /**
     * Result handling matches uploadDeviceInfo: a successful reply with a null payload yields
     * true.
     */
    suspend fun uploadConversationMessage(conversationId: String, content: String): Results<Boolean> {
        val result = remoteDataSource.deleteChatMessage(conversationId, content)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    Results.success(true)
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

    /**
     * Returns the detail entries of one conversation, or an empty list when the payload is null.
     */
    suspend fun getConversationDetail(conversationId: String): Results<List<ConversationDetailBean>> {
        val result = remoteDataSource.getConversationDetails(conversationId)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    Results.success(emptyList<ConversationDetailBean>())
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

    /**
     * Returns the Long list from the remote getConversationIds call, or an empty list when the
     * payload is null.
     */
    suspend fun getDataRecordDateList(userId: String): Results<List<Long>> {
        val result = remoteDataSource.getConversationIds(userId)
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    Results.success(emptyList<Long>())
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

    /**
     * A null payload yields a reflectively built blank CozeBotBean, with the same no-argument
     * constructor requirement as above.
     */
    suspend fun getCozeBot(): Results<CozeBotBean> {
        val result = remoteDataSource.getCozeBot()
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    val constructors = CozeBotBean::class.java.constructors
                    val instance = constructors[constructors.size - 1].newInstance()
                    Results.success(instance as CozeBotBean)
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

    /**
     * The ids are copied into a new MutableList before the call, so the remote source never holds
     * the caller's list.
     */
    suspend fun deleteConversation(sessionIdList: List<String>): Results<Boolean> {
        val result = remoteDataSource.deleteConversations(sessionIdList.toMutableList())
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    Results.success(true)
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

    /**
     * Returns the string payload of the remote fetchToken call.
     */
    suspend fun getVoiceEngine(): Results<String> {
        val result = remoteDataSource.fetchToken()
        return try {
            val code = result.code()
            result.msg()
            if (result.isSuccess()) {
                if (result.data() == null) {
                    // no payload: fall back to a default instance
                    val constructors = String::class.java.constructors
                    // The fallback string comes from invoking the last public String constructor
                    // with no arguments. This succeeds only if that entry takes none; otherwise
                    // the catch below handles the exception.
                    val instance = constructors[constructors.size - 1].newInstance()
                    Results.success(instance as String)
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

    /**
     * All five arguments are passed unchanged to countBloodPressureLevel, which decides how
     * lastTime, nowDate and chartType bound the count.
     */
    suspend fun getRecordCount(
        userId: String,
        deviceId: String,
        lastTime: Long,
        nowDate: Long,
        chartType: Int
    ): Int {
        return localDataSource.countBloodPressureLevel(userId, deviceId, lastTime,nowDate, chartType)
    }

    /**
     * A null list from the local source becomes empty and null entries are dropped, so callers
     * always get a non-null list. For example, [a, null, b] yields [a, b].
     */
    suspend fun getRecordDateRange(userId: String, deviceId: String, lastTime: Long, nowDate: Long): List<String> {
        return localDataSource.getRecordDays3(userId, deviceId, lastTime,nowDate).orEmpty().filterNotNull()
    }

    /**
     * Same lookup as loadDevice.
     */
    suspend fun findDevice(userId: String, deviceId: String): DeviceBean? {
        return localDataSource.getDevice2(userId, deviceId)
    }

    /**
     * Returns silently when the device is not stored. Otherwise it stamps latestTime with the
     * current wall-clock millis and writes the whole bean back; that value is the one
     * insertDevices later carries over.
     */
    suspend fun updateDeviceTime(userId: String, deviceId: String) {
        val device = localDataSource.getDevice2(userId, deviceId)?:return
        device.latestTime = System.currentTimeMillis()
        localDataSource.updateDevice2(device)
    }
}

/*
 * Backs a breath-analysis screen by loading a user profile, uploading a chosen file or image, and
 * posting a breath-analysis request, with each outcome published through a flow for the UI to
 * collect. User info is refreshed from the remote source, written to the repository, and re-read
 * so the state flow shows the stored row. Uploads stream the content as a multipart part and
 * report success or failure keyed by the caller's id and Uri. The analysis request is sent through
 * a callback-based HTTP client, and its parsed response, or null on any failure, is pushed into a
 * replaying flow. Upload results are not replayed, so the UI must be collecting before an upload
 * finishes or the result is lost.
 */
package com.norribex.cemhealth.ui.analyse.breath

import holder.UploadStatusHolder

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.norribex.cemhealth.bean.BreathAiRequestBean
import com.norribex.cemhealth.bean.BreathAiResultBean
import com.norribex.cemhealth.bean.UploadResult
import com.norribex.cemhealth.tools.FileUriUtils
import com.norribex.cemhealth.tools.HttpRequestClient
import com.norribex.cemhealth.tools.ImageFileHelper
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.bean.SaveUserInfoResult
import com.norribex.core.http.Results
import com.norribex.core.tools.NoOpFlag
import com.norribex.dblibrary.bean.UserInfoBean
import com.google.gson.Gson
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Dispatchers
import app.logging.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.source

@HiltViewModel
class BreathAIAnalyseViewModel @Inject constructor(
    @ApplicationContext context: Context,
) : BaseViewModel(context) {

    /**
     * Field-injected by Hilt after construction, so it must not be touched from the constructor or
     * an init block.
     */
    @Inject
    lateinit var repository: BreathAIAnalyseRepository

    /* ---------------- 用户信息 ---------------- */
    private val _userInfoFlow = MutableStateFlow<UserInfoBean?>(null)
    val userInfoFlow: StateFlow<UserInfoBean?> = _userInfoFlow.asStateFlow()

    /**
     * With replay of 1, a collector that subscribes late still receives the most recent save
     * result.
     */
    private val _saveUserInfoResults =
        MutableSharedFlow<SaveUserInfoResult>(replay = 1)
    val saveUserInfoResults: SharedFlow<SaveUserInfoResult> =
        _saveUserInfoResults

    /* ---------------- 上传 ---------------- */
    private val _uploadResults =
        MutableSharedFlow<UploadResult>()
    val uploadResults: SharedFlow<UploadResult> =
        _uploadResults

    /* ---------------- 呼吸结果 ---------------- */
    private val _breathResults =
        MutableSharedFlow<BreathAiResultBean?>(replay = 1)
    val breathResults: SharedFlow<BreathAiResultBean?> =
        _breathResults

    val breathAiClient = HttpRequestClient()

    val breathAIIP = ServerConfig.BreathAi.defaultUrl()

    /**
     * A single Gson instance serializes the analysis request and parses its response.
     */
    private val gson = Gson()

    fun getUserInfo(userId: String) {
        launchRequest(
            {
                Logger.d("getUserInfo")
                repository.getRemoteUserInfo(userId)
            },
            {
                // Emits whatever the repository holds locally for this user, which may be null
                // when nothing is stored yet.
                val localUserInfo = repository.getUserInfo(userId)
                _userInfoFlow.emit(localUserInfo)
            },
            { result ->
                when (result) {
                    is Results.Success -> {
                        // The insert and re-read run on the IO dispatcher, and the flow gets the
                        // row read back from storage rather than the raw remote object.
                        withContext(Dispatchers.IO) {
                            repository.insertUserInfo(
                                UserInfoBean(
                                    userId = result.data.userId,
                                    nickname = result.data.nickname,
                                    sex = result.data.sex,
                                    headImgUrl = result.data.headImgUrl,
                                    birthday = result.data.birthday,
                                    bodyWeight = result.data.bodyWeight,
                                    height = result.data.height,
                                )
                            )
                            val localUserInfo = repository.getUserInfo(userId)
                            _userInfoFlow.emit(localUserInfo)
                        }
                    }

                    is Results.Failure -> {

                    }
                }
            },
            isShowErrorToast = true
        )
    }

    fun uploadFile(context: Context, fileUri: Uri, id: String) {
        launchGo(
            {
                // A Uri without a resolvable name still gets a part filename.
                val fileName = FileUriUtils.getFileName(context, fileUri) ?: "unknown_file"
                // May be null for unknown content, in which case contentType() returns null and
                // the part has no type.
                val mimeType = context.contentResolver.getType(fileUri)
                val imageType = FileUriUtils.isImage(context, fileUri)
                // Images are compressed to a file up front, and that file is what gets sent
                // instead of the original Uri content.
                val compressImage: File? = if (imageType) ImageFileHelper.compressImage(context, fileUri) else null

                val requestBody: RequestBody = object : RequestBody() {
                    override fun contentType(): MediaType? = mimeType?.toMediaTypeOrNull()
                    @Throws(IOException::class)
                    override fun writeTo(sink: BufferedSink) {
                        if (imageType) {
                            FileInputStream(compressImage).use { inputStream ->
                                inputStream.source().use { source ->
                                    sink.writeAll(source)
                                }
                            }
                        } else {
                            val inputStream = context.contentResolver.openInputStream(fileUri)
                                ?: throw IOException("无法为 URI 打开流: $fileUri")
                            inputStream.use {
                                it.source().use { source ->
                                    sink.writeAll(source)
                                }
                            }
                        }
                    }

                    // -1 declares the length unknown, since the stream is not measured in advance.
                    override fun contentLength(): Long = -1L
                }

                val part = MultipartBody.Part.createFormData(
                    "file", fileName, requestBody
                )
                // Tells the repository whether the content went through image compression.
                val fileType = if (imageType) "image" else "file"
                Log.d("UploadHelper", "Uploading file...")
                val result = repository.uploadFile(
                    fileType,
                    part
                )
                if (result is Results.Success) {
                    Log.d("UploadHelper", "Upload successful: $result")
                    val url = result.data.fileUrl
                    // A success response with a null or empty fileUrl is still reported as
                    // UPLOAD_FAILURE with an empty url.
                    if (!TextUtils.isEmpty(url)) {
                        _uploadResults.emit(
                            UploadResult(
                                id,
                                fileUri,
                                UploadStatusHolder.UploadState.UPLOAD_SUCCESS,
                                url
                            )
                        )
                    } else {
                        _uploadResults.emit(
                            UploadResult(
                                id,
                                fileUri,
                                UploadStatusHolder.UploadState.UPLOAD_FAILURE,
                                ""
                            )
                        )
                    }
                } else if (result is Results.Failure) {
                    Log.e("UploadHelper", "Upload failed: ${result.error.message}")
                    _uploadResults.emit(
                        UploadResult(
                            id,
                            fileUri,
                            UploadStatusHolder.UploadState.UPLOAD_FAILURE,
                            ""
                        )
                    )
                }
            },
            { failure ->
                Log.e("UploadHelper", "Upload failed: ${failure.error.message}")
                _uploadResults.emit(
                    UploadResult(
                        id,
                        fileUri,
                        UploadStatusHolder.UploadState.UPLOAD_FAILURE,
                        ""
                    )
                )
            },
            {},
            false
        )
    }

    fun breathAIAnalyse(
        breathAiRequestBean: BreathAiRequestBean,
    ) {
        // The whole request bean is serialized by Gson field names into the JSON sent as the POST
        // body.
        val requestJsonString = gson.toJson(breathAiRequestBean)

        // No media type is passed, so the body itself carries no Content-Type.
        val requestBody = requestJsonString.toRequestBody()

        // When the flag is active, the request goes to the alternate breath endpoint, otherwise to
        // the default one.
        val httpUrl = if (NoOpFlag.instance.isActive()) {
            ServerConfig.BreathAi.alternateUrl()
        } else {
            ServerConfig.BreathAi.defaultUrl()
        }

        breathAiClient.postAsync(
            httpUrl,
            requestBody,
            object : Callback {

                // Network-level failures, such as no connection or a timeout, reach collectors as
                // null.
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    Timber.d("breathAIAnalyse onFailure:$e")
                    // emit is a suspend function and these callback methods are not, so every
                    // emission is launched in viewModelScope.
                    viewModelScope.launch {
                        _breathResults.emit(null)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // A missing body, or one the dropped link cut off, becomes "". Gson returns
                    // null for empty input, so collectors get null here just as they do on a network
                    // failure.
                    val jsonResponse = runCatching { response.body?.string() }.getOrNull() ?: ""
                    Timber.d("breathAIAnalyse onResponse:$jsonResponse")
                    try {
                        // Any body that parses is emitted, whatever the HTTP status. Text that is
                        // not valid JSON for the bean throws and is turned into null below.
                        val resultBean = gson.fromJson(
                            jsonResponse,
                            BreathAiResultBean::class.java
                        )
                        viewModelScope.launch {
                            _breathResults.emit(resultBean)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        viewModelScope.launch {
                            _breathResults.emit(null)
                        }
                    }
                }
            }
        )
    }
}

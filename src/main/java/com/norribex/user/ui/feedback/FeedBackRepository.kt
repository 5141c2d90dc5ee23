/*
 * Builds a multipart feedback upload and turns the server's reply into a Results value.
 * submitFeedback puts the three text fields into a map of request bodies and turns each existing
 * image and log path into a form-data part. It passes all three to the injected remote source,
 * then maps success, empty success and error replies to Results, sending exceptions thrown while
 * reading the reply to ExceptionHandle.
 */
package com.norribex.user.ui.feedback

import com.norribex.core.base.repository.BaseRepositoryRemote
import com.norribex.core.bean.UserQuestionBean
import com.norribex.core.http.ErrorApi
import com.norribex.core.http.Errors
import com.norribex.core.http.ExceptionHandle
import com.norribex.core.http.Results
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class FeedBackRepository @Inject constructor(
        feedBackRemoteSource: FeedBackRepositoryImpl
) : BaseRepositoryRemote<FeedBackRepositoryImpl>(feedBackRemoteSource) {

    /**
     * 提交意见反馈
     */
    suspend fun submitFeedback(
        questionType: Int,
        description: String,
        contact: String,
        images: List<String>,
        logFiles: List<String>?
    ): Results<UserQuestionBean> {
        // Text fields go in this map as bodies keyed by field name, while files go in separate
        // part lists below.
        val params = HashMap<String, RequestBody>()

        params["questionType"] = questionType.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        params["description"] = description.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        params["contact"] = contact.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        val imageBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // An empty list gives null rather than an empty part list, and paths whose file does not
        // exist are skipped, so for ["a.jpg", "b.jpg"] with only a.jpg on disk, one "images" part
        // with filename a.jpg is built.
        val imagePart = if (images.isNotEmpty()) {
            for (image in images) {
                val file = File(image)
                if (file.exists()) {
                    val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    imageBuilder.addFormDataPart("images", file.name, requestBody)
                }
            }
            imageBuilder.build().parts
        } else {
            null
        }

        val logFileBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // A null or an empty log list both give null, and each existing file becomes a "logFiles"
        // part named after the file.
        val logFilePart = if (logFiles?.isNotEmpty() == true) {
            for (logFile in logFiles) {
                val file = File(logFile)
                if (file.exists()) {
                    val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    logFileBuilder.addFormDataPart("logFiles", file.name, requestBody)
                }
            }
            logFileBuilder.build().parts
        } else {
            null
        }

        // This call sits before the try, so exceptions it throws leave the method instead of
        // reaching ExceptionHandle.
        val result = remoteDataSource.uploadFeedback(params, imagePart, logFilePart)
        return try {
            result.run {
                val code = code()
                val msg = msg()
                // On failure, the reply code is wrapped with the message ErrorApi.valueOf2 gives
                // for that code.
                if (isSuccess()) {
                    // A successful reply without data still yields a success, so callers get a
                    // bean rather than null.
                    if (data() == null) {
                        // No payload: fall back to an instance built by the bean's last public constructor
                        val constructors = UserQuestionBean::class.java.constructors
                        Results.success(constructors[constructors.size - 1].newInstance() as UserQuestionBean)
                    } else {
                        Results.success(data)
                    }
                } else Results.failure(Errors.ApiError(code, ErrorApi.valueOf2(code).message))
            }
        } catch (e: Exception) {
            // Any exception raised inside the run block, including one from the reflective
            // construction, becomes the Results that ExceptionHandle returns.
            ExceptionHandle.handleException(e)
        }
    }
}

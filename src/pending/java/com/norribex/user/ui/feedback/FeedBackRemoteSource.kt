/*
 * Sends feedback to the server as a multipart upload of text fields, optional image parts and
 * optional log parts, returning the server's BaseResult with a UserQuestionBean payload.
 */
package com.norribex.user.ui.feedback

import com.norribex.core.base.repository.IRemoteDataSource
import com.norribex.core.bean.UserQuestionBean
import com.norribex.core.data.http.ApiService
import com.norribex.core.http.BaseResult
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FeedBackRemoteSource @Inject constructor(
    val apiService: ApiService
) : IRemoteDataSource {

    suspend fun submitFeedback(
        params: Map<String, RequestBody>,
        imagesPart: List<MultipartBody.Part>?,
        logsPart: List<MultipartBody.Part>?
    ): BaseResult<UserQuestionBean> {
        return apiService.feedBack(params, imagesPart, logsPart)
    }
}

/*
 * Remote data source that forwards an already-built multipart feedback request, made of text
 * fields and optional image and video parts, to UserApi.submitFeedback and returns its BaseResult
 * unchanged.
 */
package com.norribex.user.ui.feedback

import api.UserApi
import com.norribex.core.bean.UserQuestionBean
import com.norribex.core.http.BaseResult
import com.norribex.core.base.repository.IRemoteDataSource
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * **功能描述**：意见反馈数据源实现类
 *
 * **业务场景**：
 * - 提交用户意见反馈及附件
 */
class FeedBackRepositoryImpl @Inject constructor(
    val apiService: UserApi
) : IRemoteDataSource {

    /**
     * **功能描述**：提交意见反馈
     * @return `BaseResult<UserQuestionBean>` 用户问题反馈信息
     */
    suspend fun uploadFeedback(
        params: MutableMap<String, RequestBody>,
        imagePart: List<MultipartBody.Part>?,
        videoPart: List<MultipartBody.Part>?
    ): BaseResult<UserQuestionBean> {
        // No mapping or error handling here; exceptions from the API call propagate to the caller.
        return apiService.submitFeedback(params, imagePart, videoPart)
    }
}

package com.norribex.user.ui.feedback

import android.content.Context
import com.norribex.core.base.viewmodel.BaseViewModel
import com.norribex.core.http.Results
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.SharedFlow

/**
 * **功能描述**：意见反馈ViewModel
 *
 * **业务场景**：
 * - 提交意见反馈
 * - 通知提交结果
 */
@HiltViewModel
class FeedBackViewModel @Inject constructor(
    @ApplicationContext context: Context
) : BaseViewModel(context) {

    /** 问题反馈仓库 */
    @Inject
    lateinit var feedBackRepository: FeedBackRepository

    /** 提交结果流（成功为 true，失败为 false） */
    private val submitting = MutableSharedFlow<Boolean>()
    
    /** 提交结果（只读流） */
    val submitting1: SharedFlow<Boolean> = submitting

    /**
     * **功能描述**：提交意见反馈
     * @param questionType `Int` - 问题类型
     * @param description `String` - 反馈描述
     * @param contact `String` - 联系方式
     * @param images `List<String>` - 图片路径列表
     * @param logFiles `List<String>?` - 日志文件路径列表（可选）
     */
    fun submitFeedback(
        questionType: Int, 
        description: String, 
        contact: String,
        images: List<String>,
        logFiles: List<String>?
    ) {
        // submitting has no replay. A result emitted while nothing collects is dropped, and a
        // later collector never sees it. Both outcomes emit, but only true closes the activity.
        // Any error toast comes from launchWithErrorToast.
        launchWithErrorToast(
            dataLoader = {
                feedBackRepository.submitFeedback(
                    questionType, 
                    description, 
                    contact, 
                    images, 
                    logFiles
                )
            },
            // 失败回调：更新提交状态
            errorHandler = {
                submitting.emit(false)
            },
            // 结果回调：成功为 true，失败为 false
            collector = { result ->
                submitting.emit(result is Results.Success)
            }
        )
    }

}

package com.norribex.core.bean

/**
 * The feedback the server stored (v1/users/app/feedback/question), echoing the fields sent.
 */
data class UserQuestionBean(
    var questionType: String = "",
    var description: String = "",
    var contact: String = ""
)

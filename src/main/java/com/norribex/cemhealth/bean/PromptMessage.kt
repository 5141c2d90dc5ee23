package com.norribex.cemhealth.bean

/**
 * Every field defaults to empty, so it can be built without arguments.
 */
data class PromptMessage(
    var prompt: String = "", // 提示文
    var role: String = "",   // 角色
    var template: String = "", // 模板
    var specialist: String = "" // 回答的专家角色
)

package com.norribex.health.ai.bean

/**
 * 插件工具调用
 */
data class ToolCall(
    // 函数名和提交参数
    var function: Function = Function(),
    // 上下文的唯一标识。
    var id: String = "",
    // 需要执行工具调用的类型。
    var type: String = ""
)

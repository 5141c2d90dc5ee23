package com.norribex.health.ai.bean

/**
 * function 输出工具内容
 */
data class SubmitToolOutputs(
    // 本次会话需提交的全部插件工具信息
    var tool_calls: List<ToolCall> = emptyList()
)

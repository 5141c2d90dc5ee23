package com.norribex.health.ai.bean

/**
 * 消耗量
 */
data class Usage(
    // 输入的 Token 数
    var input_count: Int = 0,
    // 输出的 Token 数
    var output_count: Int = 0,
    // 消耗的 Token 总数，包括输入的和输出的
    var token_count: Int = 0
)

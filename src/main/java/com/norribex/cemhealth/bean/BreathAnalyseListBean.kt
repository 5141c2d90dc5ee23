/*
 * Holds a titled breath-analysis section's colours and parameters; the parameter list defaults to
 * empty.
 */
package com.norribex.cemhealth.bean

data class BreathAnalyseListBean(
    val title: String, // 标题
    val headTextColor: Int, // 头部文字颜色
    val headBackgroundColor: Int, // 头部背景色
    val contentBackgroundColor: Int, // 内容部分背景色
    val params: List<Parameter> = emptyList(), // 参数列表
)

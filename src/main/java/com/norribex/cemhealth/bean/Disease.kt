package com.norribex.cemhealth.bean

/**
 * describe:病症
 */
data class Disease(
    var code: String = "",  //诊断
    var diagnoseDate: Long = 0,  //日期
    var diseaseName: String = "",  //名称
    var description: String = "",  //描述
    var isSelect: Boolean = false,
)

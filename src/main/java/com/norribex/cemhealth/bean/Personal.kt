package com.norribex.cemhealth.bean

/**
 * All fields are mutable Ints that default to zero when omitted.
 */
data class Personal(
    var allergyHistory: Int = 0, // 过敏史
    var drinking: Int = 0, // 饮酒
    var familyDiseaseHistory: Int = 0, // 家族病史
    var laboratoryIndicators: Int = 0, // 检验指标
    var previous: Int = 0, // 既往病史
    var smoking: Int = 0, // 吸烟
    var surgeryHistory: Int = 0, // 手术史
    var vaccinationHistory: Int = 0 // 疫苗接种史
)

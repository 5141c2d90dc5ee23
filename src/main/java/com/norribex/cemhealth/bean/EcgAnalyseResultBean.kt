/*
 * Carries an ECG analysis result: interpretation text, title, an assessment with its numeric
 * value, and risk entries.
 */
package com.norribex.cemhealth.bean

data class EcgAnalyseResultBean(
    var overall_interpretation: String = "",
    var assess: String = "",
    var assess_value: Int = 0,
    var overall_title: String = "",
    var risk_assessment: List<RiskAssessment> = emptyList()
)

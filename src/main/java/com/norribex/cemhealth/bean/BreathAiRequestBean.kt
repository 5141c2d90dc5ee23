/*
 * Carries patient and sleep-study values as text; each defaults to "--", except the report URL
 * list and lang, which default to empty.
 */
package com.norribex.cemhealth.bean

data class BreathAiRequestBean(
    var age: String = "--",
    var etiology: String = "--",
    var height: String = "--",
    var sex: String = "--",
    var sleep_ahi: String = "--",
    var sleep_min_o2sat: String = "--",
    var sleep_report_url: List<String> = emptyList(),
    var sleep_snoring_index: String ="--",
    var weight: String = "--",
    var bmi: String = "--",
    var lang: String = "",
)

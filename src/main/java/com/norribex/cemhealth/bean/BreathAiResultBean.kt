/*
 * Holds nine text results, such as pressure settings and advice, each a String that defaults to
 * empty when not given.
 */
package com.norribex.cemhealth.bean

data class BreathAiResultBean(
    var expiratory_pressure: String = "",
    var health_analysis: String = "",
    var initial_pressure: String = "",
    var inspiratory_pressure: String = "",
    var pressure_range: String = "",
    var pressure_rise_time: String = "",
    var respiratory_rate: String = "",
    var safety_advice: String = "",
    var special_note: String = ""
)

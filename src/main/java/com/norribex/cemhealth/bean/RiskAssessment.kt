/*
 * Mutable holder for a level, name and value, each defaulted for no-argument construction.
 */
package com.norribex.cemhealth.bean

data class RiskAssessment(var tyep_level:Int=0,var type_name:String="",var type_value:Double=0.0) {
}

/*
 * Wraps one optional BloodPressure, which stays null unless a caller sets it.
 */
package com.norribex.cemhealth.bean

data class TodayOverview(var bloodPressure:BloodPressure?=null){
}

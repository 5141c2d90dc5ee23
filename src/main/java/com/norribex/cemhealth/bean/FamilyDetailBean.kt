/*
 * Holds a list of BloodPressure entries, empty by default.
 */
package com.norribex.cemhealth.bean

data class FamilyDetailBean(
    var bloodPressure: List<BloodPressure> = emptyList()
) {

}

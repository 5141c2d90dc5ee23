/*
 * Holds four string fields, each defaulting to an empty string.
 */
package com.norribex.cemhealth.bean

data class FamilyHistory(
    var code: String = "",
    var diseaseName: String = "",
    var familyCode: String = "",
    var familyRelationship: String = ""
) {
}

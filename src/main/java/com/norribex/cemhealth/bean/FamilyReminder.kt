/*
 * Carries one family member's account, avatar, nickname, time and health reminder text as
 * FamilyHealthData.
 */
package com.norribex.cemhealth.bean

data class FamilyReminder(
    var account: String = "",
    var headImgUrl: String = "",
    var healthReminder: String = "",
    var nickname: String = "",
    var time: Long = 0L,
    var userId: String = ""
): FamilyHealthData

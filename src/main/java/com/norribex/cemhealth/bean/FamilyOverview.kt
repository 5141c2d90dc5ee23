/*
 * Carries one family member's account, avatar, nickname, time and nullable daily overview as
 * FamilyHealthData.
 */
package com.norribex.cemhealth.bean

data class FamilyOverview(
    var account: String = "",
    var headImgUrl: String = "",
    var nickname: String = "",
    var time: Long = 0L,
    var todayOverview: TodayOverview? = null,
    var userId: String = ""
):FamilyHealthData

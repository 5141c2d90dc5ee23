/*
 * Holds account, profile, state and time fields with empty or zero defaults.
 */
package com.norribex.cemhealth.bean

/**
 * Unlike FamilyBean, this class is not Parcelable.
 */
data class FamilyMessageBean(var account: String = "",
                             var followerType: Int=0,
                             var headImgUrl: String = "",
                             var nickname: String = "",
                             var state: Int=0,
                             var time: Long=0,
                             var userId: String = "")

/*
 * Mutable user profile; defaults of 0 and empty strings make every constructor argument optional.
 */
package com.norribex.core.bean

data class UserInfo (
    var birthday: String = "",
    var bodyWeight: Int = 0,
    var headImgUrl: String = "",
    var height: Int = 0,
    var nickname: String = "",
    var sex: String = "",
    var userBaseInfoId: Int = 0,
    var userId: String = "",
)

/*
 * Holds the fields of a login response, including tokens and expiry; every property is mutable and
 * defaults to empty, false or zero.
 */
package com.norribex.core.bean

data class UserLoginResData(
    var email: String = "",
    var userId: String = "",
    var mobile: String = "",
    var countryCode: String = "",
    var codename: String = "",
    var password: String = "",
    var firstLogin: Boolean = false,
    var access_token: String = "",
    var expires_in: Long = 0,
    var refresh_token: String = "",
    var setting: Boolean = false
)

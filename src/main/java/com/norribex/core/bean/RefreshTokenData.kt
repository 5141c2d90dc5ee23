/*
 * Access and refresh tokens plus expiry, all strings defaulting to empty.
 */
package com.norribex.core.bean

data class RefreshTokenData(
    var access_token: String ="",
    var expires_in: String = "",
    var refresh_token: String = ""
)

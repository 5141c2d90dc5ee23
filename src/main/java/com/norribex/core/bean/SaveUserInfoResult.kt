/*
 * Immutable result carrying a head image URL and a Long user-info id.
 */
package com.norribex.core.bean

data class SaveUserInfoResult(
    val headImgUrl: String,
    val userBaseInfoId: Long
);

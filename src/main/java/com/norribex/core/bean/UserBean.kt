package com.norribex.core.bean

import androidx.room.ColumnInfo

/**
 * 用户信息
 * - @param userId 用户id
 * - @param email 用户邮箱
 * - @param mobile 用户手机号
 * - @param countryCode 用户手机号区号
 * - @param codename 显示名称（手机号或者邮箱）
 * - @param password 用户密码，可能为空（如三方登录）
 * - @param firstLogin 是否第一次登录，true为第一次，false反之
 * - @param accessToken 接口token
 * - @param expiresIn 过期时间
 * - @param refreshToken 刷新接口的token
 * - @param time 当前token获取时间(utcString)
 */
data class UserBean(
    @ColumnInfo(name = "userId")
    val userId: String,
    @ColumnInfo(name = "email")
    var email: String,
    @ColumnInfo(name = "mobile")
    var mobile: String,
    @ColumnInfo(name = "countryCode")
    var countryCode: String,
    @ColumnInfo(name = "codename")
    var codename: String,
    @ColumnInfo(name = "password")
    var password: String,
    @ColumnInfo(name = "firstLogin")
    var firstLogin: Boolean,
    @ColumnInfo(name = "accessToken")
    var accessToken: String,
    @ColumnInfo(name = "expiresIn")
    var expiresIn: Long,
    @ColumnInfo(name = "refreshToken")
    var refreshToken: String,
    @ColumnInfo(name = "time")
    var time: String
)

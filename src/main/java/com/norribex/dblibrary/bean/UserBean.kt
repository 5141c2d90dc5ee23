/*
 * Room entity storing one user's contact details, password and token fields, keyed by userId,
 * which also carries its own unique index.
 */
package com.norribex.dblibrary.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The time column is a String, yet its schema default is 0.
 */
@Entity(indices = [Index(value = ["userId"], unique = true)])
data class UserBean(
    @PrimaryKey
    val userId: String,
    var email: String,
    var mobile: String,
    var countryCode: String,
    var codename: String,
    var password: String,
    var firstLogin: Boolean,
    var accessToken: String,
    var expiresIn: Long,
    var refreshToken: String,
    @ColumnInfo(defaultValue = "0")
    var time: String
)

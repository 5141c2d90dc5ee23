/*
 * Room entity storing one profile row per user, keyed by userId; weight and height are whole
 * numbers.
 */
package com.norribex.dblibrary.bean

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * No tableName is given, so Room names the table UserInfoBean.
 */
@Entity(indices = [Index(value = ["userId"], unique = true)])
data class UserInfoBean(
    @PrimaryKey val userId: String,
    var nickname: String,           //昵称
    var sex: String,                //性别
    var headImgUrl: String,         //头像
    var birthday: String,           //生日
    var bodyWeight: Int,            //体重
    var height: Int                 //身高

)

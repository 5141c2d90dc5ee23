/*
 * Room access to the userinfobean table, looked up by userId. Insert replaces a conflicting row,
 * while update and delete match on the bean's primary key and write nothing when no row matches.
 * getUserInfo returns null when no row has that userId.
 */
package com.norribex.dblibrary.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norribex.dblibrary.bean.UserInfoBean

//定义RoomDatabase的接口
//增、删、改、查
@Dao
interface UserInfoDao {
    /**
     * OnConflictStrategy.REPLACE:发生冲突的时候覆盖以前的值
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserInfo(userBean: UserInfoBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUserInfo(userBean: UserInfoBean)

    @Delete
    suspend fun deleteUserInfo(userBean: UserInfoBean)

    @Query("SELECT * FROM userinfobean where userId = :userId")
    suspend fun getUserInfo(userId: String): UserInfoBean?

    @Query("SELECT * FROM userinfobean")
    suspend fun getAllUserInfo(): MutableList<UserInfoBean?>?
}

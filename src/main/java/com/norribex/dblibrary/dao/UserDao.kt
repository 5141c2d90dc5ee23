/*
 * Room access to the userbean table, looked up by userId. Insert replaces a conflicting row, while
 * update and delete match on the bean's primary key and change nothing when no row matches.
 * getUser returns null when no row has that userId.
 */
package com.norribex.dblibrary.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norribex.dblibrary.bean.UserBean

//定义RoomDatabase的接口
//增、删、改、查
@Dao
interface UserDao {
    /**
     * OnConflictStrategy.REPLACE:发生冲突的时候覆盖以前的值
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(userBean: UserBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUser(userBean: UserBean)

    @Delete
    suspend fun deleteUser(userBean: UserBean)

    @Query("SELECT * FROM userbean where userId = :userId")
    suspend fun getUser(userId: String): UserBean?

    @Query("SELECT * FROM userbean")
    suspend fun getAllUser(): MutableList<UserBean?>?
}

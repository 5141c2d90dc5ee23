/*
 * Room DAO for stored user profiles: list all, read one by userId, insert-or-replace, update and
 * delete.
 */
package com.norribex.core.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norribex.core.bean.UserBean

@Dao
interface UserDao {
    @Query("select * from tbl_user")
    suspend fun getAllUser(): List<UserBean>

    /**
     * Returns null when no profile has this userId.
     */
    @Query("select * from tbl_user where userId=:userId")
    suspend fun getUser(userId: String): UserBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(userBean: UserBean)

    /**
     * Matches by primary key; with no matching row nothing is written.
     */
    @Update
    suspend fun updateUser(userBean: UserBean)

    @Delete
    suspend fun deleteUser(userBean: UserBean)
}

/*
 * Gives the app one shared Room database, health_database, with abstract accessors for four DAOs
 * that Room implements; getDatabase builds it once under a lock and returns the cached copy
 * afterwards.
 */
package com.norribex.core.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norribex.core.data.db.dao.BreatheRecordDao
import com.norribex.core.data.db.dao.DeviceDao
import com.norribex.core.data.db.dao.RecordDao
import com.norribex.core.data.db.dao.UserDao

abstract class HealthRoomDatabase : RoomDatabase() {

    abstract fun recordDao(): RecordDao

    abstract fun breatheRecordDao(): BreatheRecordDao

    abstract fun deviceDao(): DeviceDao

    abstract fun userDao(): UserDao

    companion object {

        @Volatile
        private var instance: HealthRoomDatabase?= null

        fun getDatabase(context: Context): HealthRoomDatabase {
            return instance ?: synchronized(this) {
                // Rechecked inside the lock so that two threads which both saw null do not build
                // two databases.
                instance?.let { return it }
                // Without a matching migration, a schema version change drops and rebuilds the
                // tables, so stored data is lost.
                val database = Room.databaseBuilder(
                    context.applicationContext,
                    HealthRoomDatabase::class.java,
                    "health_database"
                ).fallbackToDestructiveMigration().build()
                instance = database
                database
            }
        }
    }

    class MyAutoMigrationSpec : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            super.onPostMigrate(db)
        }
    }
}

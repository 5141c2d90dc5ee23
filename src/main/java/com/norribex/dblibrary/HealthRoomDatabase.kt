/*
 * Declares a Room database at schema version 20 over thirteen entity tables and hands out one
 * lazily built shared instance through getDatabase. Upgrades follow the chain of auto migrations
 * declared on the annotation, plus one hand-written 14→15 migration registered on the builder,
 * which rebuilds the breatheRecord table and creates the UserInfoBean table. Each connection gets
 * SQLite foreign-key enforcement switched on through the builder's open callbacks. Callers get
 * DAOs from the shared instance, so every caller works on the same "health_database" file.
 */
package com.norribex.dblibrary

import android.content.Context
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norribex.dblibrary.bean.BloodPressureRecordBean
import com.norribex.dblibrary.bean.BreatheRecordBean
import com.norribex.dblibrary.bean.DTDeviceSyncBean
import com.norribex.dblibrary.bean.DeviceBean
import com.norribex.dblibrary.bean.DeviceSyncTimeBean
import com.norribex.dblibrary.bean.DtTempRecordBean
import com.norribex.dblibrary.bean.DtTempSettingBean
import com.norribex.dblibrary.bean.EcgAnalyseResultBean
import com.norribex.dblibrary.bean.EcgMeasureRecordBean
import com.norribex.dblibrary.bean.EcgMeterDataBean
import com.norribex.dblibrary.bean.RecordBean
import com.norribex.dblibrary.bean.UserBean
import com.norribex.dblibrary.bean.UserInfoBean
import com.norribex.dblibrary.dao.BloodPressureRecordDao
import com.norribex.dblibrary.dao.BreatheRecordDao
import com.norribex.dblibrary.dao.DeviceDao
import com.norribex.dblibrary.dao.DeviceSyncTimeDao
import com.norribex.dblibrary.dao.DtDeviceSyncDao
import com.norribex.dblibrary.dao.DtTempRecordDao
import com.norribex.dblibrary.dao.DtTempSettingDao
import com.norribex.dblibrary.dao.EcgAnalyseResultDao
import com.norribex.dblibrary.dao.EcgMeasureRecordDao
import com.norribex.dblibrary.dao.RecordDao
import com.norribex.dblibrary.dao.UserDao
import com.norribex.dblibrary.dao.UserInfoDao

/**
 * Room runs these steps in order from the stored version up to 20. For example, a file at version
 * 6 runs 6→9, then 9→10, and so on through 19→20. No step starts at 2, 3, 4, 7 or 8, so a file
 * stored at one of those versions has no path. In that case the destructive fallback on the
 * builder drops and recreates every table. The version below must equal the last step's target,
 * and raising it needs a new step or it hits the same fallback.
 */
@Database(
    entities = [
        UserBean::class,
        DeviceBean::class,
        RecordBean::class,
        BreatheRecordBean::class,
        BloodPressureRecordBean::class,
        DtTempRecordBean::class,
        DtTempSettingBean::class,
        DeviceSyncTimeBean::class,
        UserInfoBean::class,
        EcgMeasureRecordBean::class,
        EcgMeterDataBean::class,
        EcgAnalyseResultBean::class,
        DTDeviceSyncBean::class,
    ],
    autoMigrations = [
        AutoMigration(
            from = 1,
            to = 5,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
        AutoMigration(
            from = 5,
            to = 6,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
        AutoMigration(
            from = 6,
            to = 9,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
        AutoMigration(
            from = 9,
            to = 10,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
        AutoMigration(
            from = 10,
            to = 11,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
        AutoMigration(
            from = 11,
            to = 12,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
        AutoMigration(
            from = 12,
            to = 13,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
        AutoMigration(
            from = 13,
            to = 14,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
        AutoMigration(
            from = 14,
            to = 15,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
        AutoMigration(
            from = 15,
            to = 16,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
        AutoMigration(
            from = 16,
            to = 17,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
        AutoMigration(
            from = 17,
            to = 18,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
        AutoMigration(
            from = 18,
            to = 19,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
        AutoMigration(
            from = 19,
            to = 20,
            spec = HealthRoomDatabase.MyAutoMigrationSpec::class,
        ),
    ],
    version = 20,
)
/**
 * Declared abstract because Room generates the concrete subclass at build time and implements
 * every accessor below.
 */
abstract class HealthRoomDatabase : RoomDatabase() {
    // Each accessor returns a DAO bound to this database instance, so callers reach the tables
    // only through the object returned by getDatabase.
    abstract fun userDao(): UserDao
    abstract fun deviceDao(): DeviceDao
    abstract fun recordDao(): RecordDao
    abstract fun breatheRecordDao(): BreatheRecordDao
    abstract fun bloodPressureRecordDao(): BloodPressureRecordDao
    abstract fun dtTempRecordDao(): DtTempRecordDao
    abstract fun dtTempSettingDao(): DtTempSettingDao
    abstract fun deviceSyncTimeDao(): DeviceSyncTimeDao
    abstract fun userInfoDao(): UserInfoDao

    abstract fun ecgMeasureDao(): EcgMeasureRecordDao

    abstract fun ecgAnalyseDao(): EcgAnalyseResultDao

    abstract fun dtDeviceSyncDao(): DtDeviceSyncDao


    // All fourteen auto migration steps share this spec. Its onPostMigrate only delegates to the
    // interface default, so no extra SQL runs after a step. Code added here would run after every
    // step, not after one chosen step.
    class MyAutoMigrationSpec : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            super.onPostMigrate(db)
        }
    }

    companion object {
        /**
         * Volatile makes the write from the thread that built the database visible to the unlocked
         * first read in getDatabase on other threads.
         */
        @Volatile
        private var INSTANCE: HealthRoomDatabase? = null

        /**
         * Uses double-checked locking. The first read of INSTANCE skips the lock once the database
         * is built. The second read inside synchronized(this) stops two threads that both saw null
         * from building two databases. The application context is passed so the singleton never
         * keeps an Activity alive. build() does not open the file, so migrations and the callbacks
         * run on the first real access, not here.
         */
        fun getDatabase(context: Context): HealthRoomDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    HealthRoomDatabase::class.java,
                    "health_database"
                )
                    .addMigrations(getMigration())
                    .addCallback(object : Callback() {
                        // Runs only when the file is first created, not after upgrades or on later
                        // launches.
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            super.onCreate(db)
                            // 启用外键约束
                            db.execSQL("PRAGMA foreign_keys=ON;")
                        }

                        // SQLite leaves foreign-key enforcement off by default and the setting
                        // applies per connection. It is therefore reapplied on every open, since
                        // the onCreate call alone would not cover later launches.
                        override fun onOpen(db: SupportSQLiteDatabase) {
                            super.onOpen(db)
                            // 确保每次打开数据库时都启用外键约束
                            db.execSQL("PRAGMA foreign_keys=ON;")
                        }
                    })
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }

        // 添加迁移策略以处理数据库版本更新
        fun getMigration(): Migration {
            // Returns the one hand-written migration for addMigrations. Room uses it instead of
            // the auto migration declared for the same 14→15 step, because manual migrations
            // registered on the builder take precedence over auto ones.
            return MIGRATION_OLD_TO_NEW
        }


        /**
         * Hand-written 14→15 step. SQLite cannot change the constraints of existing columns in
         * place, so breatheRecord is rebuilt in four stages: copy, drop, recreate, then refill.
         */
        private val MIGRATION_OLD_TO_NEW = object : Migration(14, 15) {
            // The order of steps matters. Rows go into a temporary table before the drop, since
            // dropping breatheRecord first would lose them. The new table can only take the same
            // name once the old one is gone. Columns left out of the INSERT take the defaults from
            // the new definition: ahiLevel, useTimeLevel and respiratoryRateLevel become 0, and
            // suggestion becomes ''. The id column is regenerated by AUTOINCREMENT, so old id
            // values are not kept. The unique index on (userId, timestamp, deviceId) is created
            // after the refill. Any two restored rows that share that triple make the CREATE fail,
            // and the migration throws.
            override fun migrate(database: SupportSQLiteDatabase) {
                // 步骤1: 创建临时表备份原始数据
                database.execSQL("CREATE TEMPORARY TABLE breatheRecord_temp AS SELECT * FROM breatheRecord;")


                // 步骤2: 删除原始表
                database.execSQL("DROP TABLE breatheRecord;")

                // 步骤3: 创建新表（包含字段修改和默认值添加）
                database.execSQL(
                    """
                    CREATE TABLE IF NOT EXISTS breatheRecord 
                    (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 
                    `userId` TEXT NOT NULL, 
                    `recordId` TEXT NOT NULL, 
                    `ahiScore` TEXT NOT NULL, 
                    `deviceId` TEXT NOT NULL, 
                    `leakageLevel` INTEGER NOT NULL, 
                    `leakageScore` TEXT NOT NULL, 
                    `respiratoryRateScore` TEXT NOT NULL, 
                    `score` INTEGER NOT NULL DEFAULT -1, 
                    `timestamp` INTEGER NOT NULL DEFAULT 0, 
                    `usagetimeScore` TEXT NOT NULL DEFAULT '', 
                    `ventilator_ahi_unit_HZ` INTEGER NOT NULL DEFAULT -1, 
                    `ventilator_aug_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, 
                    `ventilator_aug_pressure_cmH2O` REAL NOT NULL DEFAULT 0, 
                    `ventilator_aug_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT -1, 
                    `ventilator_aug_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, 
                    `ventilator_max_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, 
                    `ventilator_max_pressure_cmH2O` REAL NOT NULL DEFAULT 0, 
                    `ventilator_max_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT 0, 
                    `ventilator_max_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, 
                    `ventilator_min_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, 
                    `ventilator_min_pressure_cmH2O` REAL NOT NULL DEFAULT 0, 
                    `ventilator_min_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT 0, 
                    `ventilator_min_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, 
                    `ventilator_pressure_cmH2O` REAL NOT NULL DEFAULT 0, 
                    `ventilator_usagetime_unit_MIN` INTEGER NOT NULL DEFAULT 0, 
                    `pressureUnit` TEXT NOT NULL DEFAULT '', 
                    `ahiLevel` INTEGER NOT NULL DEFAULT 0, 
                    `useTimeLevel` INTEGER NOT NULL DEFAULT 0, 
                    `respiratoryRateLevel` INTEGER NOT NULL DEFAULT 0, 
                    `suggestion` TEXT NOT NULL DEFAULT '');
                    """
                )
                // 步骤4: 从临时表恢复数据（应用默认值）
                database.execSQL(
                    """
                    INSERT INTO breatheRecord (
                        userId,
                        recordId,
                        ahiScore,
                        deviceId,
                        leakageLevel,
                        leakageScore,
                        respiratoryRateScore,
                        recordId,
                        score,
                        timestamp,
                        usagetimeScore,
                        ventilator_ahi_unit_HZ,
                        ventilator_aug_leakage_unit_L_min,
                        ventilator_aug_pressure_cmH2O,
                        ventilator_aug_respiratoryrate_unit_RPM,
                        ventilator_aug_tidalvolume_unit_ml,
                        ventilator_max_leakage_unit_L_min,
                        ventilator_max_pressure_cmH2O,
                        ventilator_max_respiratoryrate_unit_RPM,
                        ventilator_max_tidalvolume_unit_ml,
                        ventilator_max_tidalvolume_unit_ml,
                        ventilator_min_leakage_unit_L_min,
                        ventilator_min_pressure_cmH2O,
                        ventilator_min_respiratoryrate_unit_RPM,
                        ventilator_min_tidalvolume_unit_ml,
                        ventilator_pressure_cmH2O,
                        ventilator_usagetime_unit_MIN,
                        pressureUnit
                    ) 
                    SELECT 
                        userId,
                        recordId,
                        ahiScore,
                        deviceId,
                        leakageLevel,
                        leakageScore,
                        respiratoryRateScore,
                        recordId,
                        score,
                        timestamp,
                        usagetimeScore,
                        ventilator_ahi_unit_HZ,
                        ventilator_aug_leakage_unit_L_min,
                        ventilator_aug_pressure_cmH2O,
                        ventilator_aug_respiratoryrate_unit_RPM,
                        ventilator_aug_tidalvolume_unit_ml,
                        ventilator_max_leakage_unit_L_min,
                        ventilator_max_pressure_cmH2O,
                        ventilator_max_respiratoryrate_unit_RPM,
                        ventilator_max_tidalvolume_unit_ml,
                        ventilator_max_tidalvolume_unit_ml,
                        ventilator_min_leakage_unit_L_min,
                        ventilator_min_pressure_cmH2O,
                        ventilator_min_respiratoryrate_unit_RPM,
                        ventilator_min_tidalvolume_unit_ml,
                        ventilator_pressure_cmH2O,
                        ventilator_usagetime_unit_MIN,
                        pressureUnit
                    FROM breatheRecord_temp;
                    """
                )
                // 步骤5: 删除临时表
                database.execSQL("DROP TABLE breatheRecord_temp;")


                // 步骤6: 创建唯一索引
                database.execSQL(
                    """
            CREATE UNIQUE INDEX index_breatheRecord_userId_timestamp_deviceId 
            ON breatheRecord (userId, timestamp, deviceId)
        """
                )


                // IF NOT EXISTS makes this a no-op when UserInfoBean already exists, leaving its
                // old definition untouched. userId is the primary key, so each user has at most
                // one row. After migrate returns, Room compares the resulting tables with the
                // entity definitions and throws if the columns or indexes do not match.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `UserInfoBean` (`birthday` TEXT NOT NULL DEFAULT 'null', `headImgUrl` TEXT NOT NULL DEFAULT 'null', `sex` TEXT NOT NULL DEFAULT 'null', `nickname` TEXT NOT NULL DEFAULT 'null', `userId` TEXT NOT NULL, `bodyWeight` INTEGER NOT NULL DEFAULT 'null', `height` INTEGER NOT NULL DEFAULT 'null', PRIMARY KEY(`userId`))"
                )

                // The index name follows Room's generated index_<table>_<column> pattern, which
                // the post-migration schema check matches by name. IF NOT EXISTS keeps the
                // statement from failing when the index is already present.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserInfoBean_userId` ON `UserInfoBean`(`userId`)")
            }
        }
    }
}

/*
 * Moves a Room database from schema version 1 straight to version 5 by rebuilding the record and
 * breatheRecord tables. For each table it creates a _new_ copy with the target columns, copies the
 * shared columns, drops the old table, renames the copy and recreates the unique index. The copy
 * must exist before rows move into it, and the old table must be gone before the rename. After
 * both rebuilds, the spec's onPostMigrate hook runs on the same database.
 */
package com.norribex.core.data.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class HealthRoomDatabase_AutoMigration_1_5_Impl extends Migration {
  /**
   * The auto-migration spec from HealthRoomDatabase; only its onPostMigrate is used, as the last
   * step of migrate.
   */
  private final AutoMigrationSpec callback = new HealthRoomDatabase.MyAutoMigrationSpec();

  public HealthRoomDatabase_AutoMigration_1_5_Impl() {
    // Registers this migration for the single step from version 1 to version 5.
    super(1, 5);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` TEXT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL)");
    // The id column is copied as well, so existing row ids survive the rebuild.
    db.execSQL("INSERT INTO `_new_record` (`recordId`,`duration`,`id`,`beginTime`,`endTime`,`userId`,`deviceId`) SELECT `recordId`,`duration`,`id`,`beginTime`,`endTime`,`userId`,`deviceId` FROM `record`");
    db.execSQL("DROP TABLE `record`");
    db.execSQL("ALTER TABLE `_new_record` RENAME TO `record`");
    // Dropping the old table also dropped its indexes, so the index is created again. Creation
    // fails if the copied rows repeat a recordId, userId and deviceId combination.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_record_recordId_userId_deviceId` ON `record` (`recordId`, `userId`, `deviceId`)");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_breatheRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordId` TEXT NOT NULL, `ahiScore` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `leakageLevel` INTEGER NOT NULL, `leakageScore` TEXT NOT NULL, `respiratoryRateScore` TEXT NOT NULL, `score` INTEGER NOT NULL DEFAULT 0, `timestamp` INTEGER NOT NULL DEFAULT 0, `usagetimeScore` TEXT NOT NULL DEFAULT '', `ventilator_ahi_unit_HZ` INTEGER NOT NULL DEFAULT 0, `ventilator_aug_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, `ventilator_aug_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_aug_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT 0, `ventilator_aug_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, `ventilator_max_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, `ventilator_max_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_max_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT 0, `ventilator_max_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, `ventilator_min_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, `ventilator_min_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_min_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT 0, `ventilator_min_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, `ventilator_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_usagetime_unit_MIN` INTEGER NOT NULL DEFAULT 0, `pressureUnit` TEXT NOT NULL DEFAULT '')");
    // Columns missing from this list, namely the ventilator_* fields and pressureUnit, take their
    // declared defaults of 0 or an empty string in every copied row.
    db.execSQL("INSERT INTO `_new_breatheRecord` (`usagetimeScore`,`deviceId`,`recordId`,`score`,`ahiScore`,`id`,`leakageScore`,`timestamp`,`userId`,`leakageLevel`,`respiratoryRateScore`) SELECT `usagetimeScore`,`deviceId`,`recordId`,`score`,`ahiScore`,`id`,`leakageScore`,`timestamp`,`userId`,`leakageLevel`,`respiratoryRateScore` FROM `breatheRecord`");
    db.execSQL("DROP TABLE `breatheRecord`");
    db.execSQL("ALTER TABLE `_new_breatheRecord` RENAME TO `breatheRecord`");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_breatheRecord_userId_timestamp_deviceId` ON `breatheRecord` (`userId`, `timestamp`, `deviceId`)");
    callback.onPostMigrate(db);
  }
}

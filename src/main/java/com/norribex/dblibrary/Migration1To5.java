/*
 * Upgrades the schema directly from version 1 to 5 in a single step. It rebuilds record and then
 * breatheRecord, each by the create, copy, drop, rename pattern, and adds a unique index to each.
 * The shared hook runs only after both rebuilds.
 */
package com.norribex.dblibrary;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To5 extends Migration {
  public final AutoMigrationSpec autoMigrationSpec;

  public Migration1To5() {
    // Room selects this migration by its start and end versions, so a version 1 database reaches
    // version 5 without intermediate steps.
    super(1, 5);
    this.autoMigrationSpec = new HealthRoomDatabase.MyAutoMigrationSpec();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The new table has the same seven columns as the old record table. The rebuild attaches a
    // unique index on recordId, userId and deviceId once the rows are in place.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` TEXT NOT NULL, `beginTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL)");
    db.execSQL("INSERT INTO `_new_record` (`id`,`recordId`,`beginTime`,`endTime`,`duration`,`userId`,`deviceId`) SELECT `id`,`recordId`,`beginTime`,`endTime`,`duration`,`userId`,`deviceId` FROM `record`");
    db.execSQL("DROP TABLE `record`");
    db.execSQL("ALTER TABLE `_new_record` RENAME TO `record`");
    // This index is created after the copy, so old rows must be unique on recordId, userId and
    // deviceId, or this statement throws.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_record_recordId_userId_deviceId` ON `record` (`recordId`, `userId`, `deviceId`)");
    // The fifteen ventilator columns and pressureUnit are new here and have declared defaults,
    // because the copy below does not fill them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_breatheRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordId` TEXT NOT NULL, `ahiScore` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `leakageLevel` INTEGER NOT NULL, `leakageScore` TEXT NOT NULL, `respiratoryRateScore` TEXT NOT NULL, `score` INTEGER NOT NULL DEFAULT 0, `timestamp` INTEGER NOT NULL DEFAULT 0, `usagetimeScore` TEXT NOT NULL DEFAULT '', `ventilator_ahi_unit_HZ` INTEGER NOT NULL DEFAULT 0, `ventilator_aug_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, `ventilator_aug_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_aug_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT 0, `ventilator_aug_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, `ventilator_max_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, `ventilator_max_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_max_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT 0, `ventilator_max_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, `ventilator_min_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, `ventilator_min_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_min_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT 0, `ventilator_min_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, `ventilator_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_usagetime_unit_MIN` INTEGER NOT NULL DEFAULT 0, `pressureUnit` TEXT NOT NULL DEFAULT '')");
    // Only the eleven columns the old table has are copied. Each copied row takes the declared
    // default for the other sixteen columns, which is 0 for every ventilator value.
    db.execSQL("INSERT INTO `_new_breatheRecord` (`id`,`userId`,`recordId`,`ahiScore`,`deviceId`,`leakageLevel`,`leakageScore`,`respiratoryRateScore`,`score`,`timestamp`,`usagetimeScore`) SELECT `id`,`userId`,`recordId`,`ahiScore`,`deviceId`,`leakageLevel`,`leakageScore`,`respiratoryRateScore`,`score`,`timestamp`,`usagetimeScore` FROM `breatheRecord`");
    db.execSQL("DROP TABLE `breatheRecord`");
    db.execSQL("ALTER TABLE `_new_breatheRecord` RENAME TO `breatheRecord`");
    // Old rows must be unique on userId, timestamp and deviceId, or creating this index throws.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_breatheRecord_userId_timestamp_deviceId` ON `breatheRecord` (`userId`, `timestamp`, `deviceId`)");
    autoMigrationSpec.onPostMigrate(db);
  }
}

/*
 * Rebuilds breatheRecord for version 14 with the same 27 columns but new defaults. The score,
 * ventilator_ahi_unit_HZ and ventilator_aug_respiratoryrate_unit_RPM columns now default to -1,
 * where the 1 to 5 step gave them 0. SQLite cannot alter a column default, so the table is
 * recreated, filled, swapped in by drop and rename, and reindexed before the hook runs.
 */
package com.norribex.dblibrary;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration13To14 extends Migration {
  public final AutoMigrationSpec autoMigrationSpec;

  public Migration13To14() {
    super(13, 14);
    this.autoMigrationSpec = new HealthRoomDatabase.MyAutoMigrationSpec();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Only the default clauses differ from the existing table. The new defaults apply only to
    // later inserts that omit these columns, not to the rows copied below.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_breatheRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `recordId` TEXT NOT NULL, `ahiScore` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `leakageLevel` INTEGER NOT NULL, `leakageScore` TEXT NOT NULL, `respiratoryRateScore` TEXT NOT NULL, `score` INTEGER NOT NULL DEFAULT -1, `timestamp` INTEGER NOT NULL DEFAULT 0, `usagetimeScore` TEXT NOT NULL DEFAULT '', `ventilator_ahi_unit_HZ` INTEGER NOT NULL DEFAULT -1, `ventilator_aug_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, `ventilator_aug_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_aug_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT -1, `ventilator_aug_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, `ventilator_max_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, `ventilator_max_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_max_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT 0, `ventilator_max_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, `ventilator_min_leakage_unit_L_min` REAL NOT NULL DEFAULT 0, `ventilator_min_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_min_respiratoryrate_unit_RPM` INTEGER NOT NULL DEFAULT 0, `ventilator_min_tidalvolume_unit_ml` REAL NOT NULL DEFAULT 0, `ventilator_pressure_cmH2O` REAL NOT NULL DEFAULT 0, `ventilator_usagetime_unit_MIN` INTEGER NOT NULL DEFAULT 0, `pressureUnit` TEXT NOT NULL DEFAULT '')");
    // Every column is listed on both sides in the same order, so ids and stored values, including
    // existing zeros, are copied unchanged. If the old table lacked any listed column, this INSERT
    // would fail.
    db.execSQL("INSERT INTO `_new_breatheRecord` (`id`,`userId`,`recordId`,`ahiScore`,`deviceId`,`leakageLevel`,`leakageScore`,`respiratoryRateScore`,`score`,`timestamp`,`usagetimeScore`,`ventilator_ahi_unit_HZ`,`ventilator_aug_leakage_unit_L_min`,`ventilator_aug_pressure_cmH2O`,`ventilator_aug_respiratoryrate_unit_RPM`,`ventilator_aug_tidalvolume_unit_ml`,`ventilator_max_leakage_unit_L_min`,`ventilator_max_pressure_cmH2O`,`ventilator_max_respiratoryrate_unit_RPM`,`ventilator_max_tidalvolume_unit_ml`,`ventilator_min_leakage_unit_L_min`,`ventilator_min_pressure_cmH2O`,`ventilator_min_respiratoryrate_unit_RPM`,`ventilator_min_tidalvolume_unit_ml`,`ventilator_pressure_cmH2O`,`ventilator_usagetime_unit_MIN`,`pressureUnit`) SELECT `id`,`userId`,`recordId`,`ahiScore`,`deviceId`,`leakageLevel`,`leakageScore`,`respiratoryRateScore`,`score`,`timestamp`,`usagetimeScore`,`ventilator_ahi_unit_HZ`,`ventilator_aug_leakage_unit_L_min`,`ventilator_aug_pressure_cmH2O`,`ventilator_aug_respiratoryrate_unit_RPM`,`ventilator_aug_tidalvolume_unit_ml`,`ventilator_max_leakage_unit_L_min`,`ventilator_max_pressure_cmH2O`,`ventilator_max_respiratoryrate_unit_RPM`,`ventilator_max_tidalvolume_unit_ml`,`ventilator_min_leakage_unit_L_min`,`ventilator_min_pressure_cmH2O`,`ventilator_min_respiratoryrate_unit_RPM`,`ventilator_min_tidalvolume_unit_ml`,`ventilator_pressure_cmH2O`,`ventilator_usagetime_unit_MIN`,`pressureUnit` FROM `breatheRecord`");
    // The drop must come before the rename because the name breatheRecord is taken while the old
    // table exists. The old table's index is removed along with it.
    db.execSQL("DROP TABLE `breatheRecord`");
    db.execSQL("ALTER TABLE `_new_breatheRecord` RENAME TO `breatheRecord`");
    // Recreates the unique key on userId, timestamp and deviceId under the same name the index had
    // before the drop.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_breatheRecord_userId_timestamp_deviceId` ON `breatheRecord` (`userId`, `timestamp`, `deviceId`)");
    autoMigrationSpec.onPostMigrate(db);
  }
}

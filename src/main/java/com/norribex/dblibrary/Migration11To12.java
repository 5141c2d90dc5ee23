/*
 * Moves the schema from version 11 to 12. It adds a sync-time table with one row per user and
 * device, and rebuilds dtTemperatureRecord so that its unique key uses deviceId instead of mac.
 * The rebuild runs in a fixed order (create, copy, drop, rename, index), and the shared hook runs
 * last.
 */
package com.norribex.dblibrary;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration11To12 extends Migration {
  public final AutoMigrationSpec autoMigrationSpec;

  public Migration11To12() {
    super(11, 12);
    this.autoMigrationSpec = new HealthRoomDatabase.MyAutoMigrationSpec();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `deviceSyncTime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceIotId` TEXT NOT NULL, `syncTime` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_deviceSyncTime_userId_deviceId` ON `deviceSyncTime` (`userId`, `deviceId`)");
    // The new table has the same twelve columns as the old one, and the INSERT below copies all of
    // them, ids included, so existing row identities are kept.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_dtTemperatureRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceIotId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `mac` TEXT NOT NULL, `envTemperature` REAL NOT NULL, `humidity` REAL NOT NULL, `bodyTemperature` REAL NOT NULL, `maxTemperature` REAL NOT NULL, `bodyTemperatureState` INTEGER NOT NULL, `upload` INTEGER NOT NULL)");
    db.execSQL("INSERT INTO `_new_dtTemperatureRecord` (`id`,`userId`,`deviceId`,`deviceIotId`,`timestamp`,`mac`,`envTemperature`,`humidity`,`bodyTemperature`,`maxTemperature`,`bodyTemperatureState`,`upload`) SELECT `id`,`userId`,`deviceId`,`deviceIotId`,`timestamp`,`mac`,`envTemperature`,`humidity`,`bodyTemperature`,`maxTemperature`,`bodyTemperatureState`,`upload` FROM `dtTemperatureRecord`");
    // Dropping the old table also drops its index on userId, timestamp and mac, which the 9 to 10
    // step created.
    db.execSQL("DROP TABLE `dtTemperatureRecord`");
    db.execSQL("ALTER TABLE `_new_dtTemperatureRecord` RENAME TO `dtTemperatureRecord`");
    // This index is created after the copy, so existing rows must already be unique on userId,
    // timestamp and deviceId. Two readings from one device for one user at the same timestamp
    // would make this statement throw.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dtTemperatureRecord_userId_timestamp_deviceId` ON `dtTemperatureRecord` (`userId`, `timestamp`, `deviceId`)");
    autoMigrationSpec.onPostMigrate(db);
  }
}

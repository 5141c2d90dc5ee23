/*
 * Adds the ECG tables for version 16: one row per measurement, plus a sample table whose recordId
 * points to a measurement. The parent table is created first because the child's foreign key names
 * it. The shared hook runs last.
 */
package com.norribex.dblibrary;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration15To16 extends Migration {
  public final AutoMigrationSpec autoMigrationSpec;

  public Migration15To16() {
    super(15, 16);
    this.autoMigrationSpec = new HealthRoomDatabase.MyAutoMigrationSpec();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The index below allows one record per userId, timestamp and deviceId. The six lead BLOB
    // columns, leads and state all carry defaults, so inserts may omit them.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ecgMeasureRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceIotId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `thumbnail` TEXT NOT NULL, `measureResult` INTEGER NOT NULL, `avgHeart` INTEGER NOT NULL, `leads` INTEGER NOT NULL DEFAULT 0, `mac` TEXT NOT NULL, `ecgI` BLOB NOT NULL DEFAULT X'', `ecgII` BLOB NOT NULL DEFAULT X'', `ecgIII` BLOB NOT NULL DEFAULT X'', `ecgAVR` BLOB NOT NULL DEFAULT X'', `ecgAVL` BLOB NOT NULL DEFAULT X'', `ecgAVF` BLOB NOT NULL DEFAULT X'', `state` INTEGER NOT NULL DEFAULT 0, `upload` INTEGER NOT NULL)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ecgMeasureRecord_userId_timestamp_deviceId` ON `ecgMeasureRecord` (`userId`, `timestamp`, `deviceId`)");
    // ON DELETE CASCADE removes a measurement's samples when its row is deleted, provided SQLite
    // foreign key enforcement is on for the connection.
    db.execSQL("CREATE TABLE IF NOT EXISTS `ecgMeterData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceIotId` TEXT NOT NULL, `voltage` REAL NOT NULL, `leads` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `mac` TEXT NOT NULL, FOREIGN KEY(`recordId`) REFERENCES `ecgMeasureRecord`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
    // Because leads is part of the key, one sample per lead can share the same user, device and
    // timestamp.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ecgMeterData_userId_timestamp_deviceId_leads` ON `ecgMeterData` (`userId`, `timestamp`, `deviceId`, `leads`)");
    // This non-unique index on recordId lets lookups and cascades by parent id avoid a full table
    // scan.
    db.execSQL("CREATE INDEX IF NOT EXISTS `idx_ecg_meter_data_record_id` ON `ecgMeterData` (`recordId`)");
    autoMigrationSpec.onPostMigrate(db);
  }
}

/*
 * Adds a table for version 18 that records the last sync count for each user and device, then
 * calls the shared hook.
 */
package com.norribex.dblibrary;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration17To18 extends Migration {
  public final AutoMigrationSpec autoMigrationSpec;

  public Migration17To18() {
    super(17, 18);
    this.autoMigrationSpec = new HealthRoomDatabase.MyAutoMigrationSpec();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `dtDeviceSyncInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `lastSyncCount` INTEGER NOT NULL, `mac` TEXT NOT NULL)");
    // The index is unique on userId and deviceId, so each pair holds a single row, and later
    // writes must update or replace it.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dtDeviceSyncInfo_userId_deviceId` ON `dtDeviceSyncInfo` (`userId`, `deviceId`)");
    autoMigrationSpec.onPostMigrate(db);
  }
}

/*
 * Adds a table for version 17 that holds one analysis text per userId, timestamp and deviceId,
 * then calls the shared hook.
 */
package com.norribex.dblibrary;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration16To17 extends Migration {
  public final AutoMigrationSpec autoMigrationSpec;

  public Migration16To17() {
    super(16, 17);
    this.autoMigrationSpec = new HealthRoomDatabase.MyAutoMigrationSpec();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `ecgAnalyseResult` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `analyseResult` TEXT NOT NULL)");
    // Because the index is unique, a second result for the same user, device and timestamp makes a
    // plain insert fail unless a conflict clause is used.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ecgAnalyseResult_userId_timestamp_deviceId` ON `ecgAnalyseResult` (`userId`, `timestamp`, `deviceId`)");
    autoMigrationSpec.onPostMigrate(db);
  }
}

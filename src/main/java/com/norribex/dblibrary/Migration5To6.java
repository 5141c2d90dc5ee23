/*
 * Adds the blood pressure table for version 6 with a unique key on user, timestamp and device,
 * then calls the shared hook.
 */
package com.norribex.dblibrary;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration5To6 extends Migration {
  public final AutoMigrationSpec autoMigrationSpec;

  public Migration5To6() {
    super(5, 6);
    this.autoMigrationSpec = new HealthRoomDatabase.MyAutoMigrationSpec();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `bloodPressureRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `mac` TEXT NOT NULL, `highPressure` INTEGER NOT NULL, `lowPressure` INTEGER NOT NULL, `heartRate` INTEGER NOT NULL, `upload` INTEGER NOT NULL)");
    // The unique index rejects a second reading from the same device for the same user at the same
    // timestamp. The 6 to 9 step later adds three columns to this table.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_bloodPressureRecord_userId_timestamp_deviceId` ON `bloodPressureRecord` (`userId`, `timestamp`, `deviceId`)");
    autoMigrationSpec.onPostMigrate(db);
  }
}

/*
 * Moves the schema from version 10 to 11 by adding a temperature settings table keyed on user and
 * mac, then calls the shared post-migration hook.
 */
package com.norribex.dblibrary;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration10To11 extends Migration {
  public final AutoMigrationSpec autoMigrationSpec;

  public Migration10To11() {
    super(10, 11);
    this.autoMigrationSpec = new HealthRoomDatabase.MyAutoMigrationSpec();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // IF NOT EXISTS lets this step pass when the table is already present; the unique index below
    // allows only one settings row for each userId and mac pair.
    db.execSQL("CREATE TABLE IF NOT EXISTS `dt_temp_setting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceIotId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `mac` TEXT NOT NULL, `sound` INTEGER NOT NULL, `unit` INTEGER NOT NULL, `highAlarmValue` REAL NOT NULL, `lowAlarmValue` REAL NOT NULL)");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dt_temp_setting_userId_mac` ON `dt_temp_setting` (`userId`, `mac`)");
    autoMigrationSpec.onPostMigrate(db);
  }
}

/*
 * Creates the temperature record table for version 10 with a unique key on user, timestamp and
 * mac, then calls the shared hook.
 */
package com.norribex.dblibrary;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration9To10 extends Migration {
  public final AutoMigrationSpec autoMigrationSpec;

  public Migration9To10() {
    super(9, 10);
    this.autoMigrationSpec = new HealthRoomDatabase.MyAutoMigrationSpec();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `dtTemperatureRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `deviceIotId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `mac` TEXT NOT NULL, `envTemperature` REAL NOT NULL, `humidity` REAL NOT NULL, `bodyTemperature` REAL NOT NULL, `maxTemperature` REAL NOT NULL, `bodyTemperatureState` INTEGER NOT NULL, `upload` INTEGER NOT NULL)");
    // This key uses mac rather than deviceId. The 11 to 12 step rebuilds the table with an index
    // on userId, timestamp and deviceId, and this index is dropped along with the old table.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_dtTemperatureRecord_userId_timestamp_mac` ON `dtTemperatureRecord` (`userId`, `timestamp`, `mac`)");
    autoMigrationSpec.onPostMigrate(db);
  }
}

/*
 * Covers versions 6 to 9 in one migration: it adds a key column to device and three columns to
 * bloodPressureRecord, then calls the shared hook.
 */
package com.norribex.dblibrary;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration6To9 extends Migration {
  public final AutoMigrationSpec autoMigrationSpec;

  public Migration6To9() {
    super(6, 9);
    this.autoMigrationSpec = new HealthRoomDatabase.MyAutoMigrationSpec();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite needs a DEFAULT when adding a NOT NULL column, so existing rows in both tables
    // receive these defaults.
    db.execSQL("ALTER TABLE `device` ADD COLUMN `key` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `bloodPressureRecord` ADD COLUMN `deviceIotId` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `bloodPressureRecord` ADD COLUMN `heartAbnormal` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `bloodPressureRecord` ADD COLUMN `level` INTEGER NOT NULL DEFAULT 0");
    autoMigrationSpec.onPostMigrate(db);
  }
}

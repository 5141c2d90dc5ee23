/*
 * Adds an enable column to the device table for version 13, then calls the shared hook.
 */
package com.norribex.dblibrary;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration12To13 extends Migration {
  public final AutoMigrationSpec autoMigrationSpec;

  public Migration12To13() {
    super(12, 13);
    this.autoMigrationSpec = new HealthRoomDatabase.MyAutoMigrationSpec();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // SQLite needs a DEFAULT when adding a NOT NULL column, and every existing device row receives
    // that default.
    db.execSQL("ALTER TABLE `device` ADD COLUMN `enable` INTEGER NOT NULL DEFAULT true");
    autoMigrationSpec.onPostMigrate(db);
  }
}

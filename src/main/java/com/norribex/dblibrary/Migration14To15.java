/*
 * Upgrades a Room database from schema version 14 to 15: adds four non-null columns to
 * breatheRecord, creates the UserInfoBean table with a unique index on userId, then runs the
 * post-migrate hook of the auto-migration spec.
 */
package com.norribex.dblibrary;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration14To15 extends Migration {
    public final AutoMigrationSpec autoMigrationSpec = new HealthRoomDatabase.MyAutoMigrationSpec();

    public Migration14To15() {
        super(14, 15);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase db) {
        // SQLite requires a default when adding a NOT NULL column, so existing rows get 0 here and
        // '' for suggestion.
        db.execSQL("ALTER TABLE `breatheRecord` ADD COLUMN `ahiLevel` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `breatheRecord` ADD COLUMN `useTimeLevel` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `breatheRecord` ADD COLUMN `respiratoryRateLevel` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `breatheRecord` ADD COLUMN `suggestion` TEXT NOT NULL DEFAULT ''");
        // IF NOT EXISTS keeps this and the index statement from failing when the table or index
        // already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfoBean` (`userId` TEXT NOT NULL, `nickname` TEXT NOT NULL, `sex` TEXT NOT NULL, `headImgUrl` TEXT NOT NULL, `birthday` TEXT NOT NULL, `bodyWeight` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserInfoBean_userId` ON `UserInfoBean` (`userId`)");
        // Called last, so the hook sees the finished version-15 schema.
        autoMigrationSpec.onPostMigrate(db);
    }
}

/*
 * Opens a SQLite database at schema version 1 with the default cursor factory, handing table
 * creation to a SchemaProvider when the file is first created and doing nothing on upgrade.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper
  {
    public static boolean enabled = true;
    public static boolean initialized = false;
    public SchemaProvider callback;

    public DatabaseHelper(Context externalContext, String databaseName, SchemaProvider callback)
    {
      super(externalContext, databaseName, null, 1);
      this.callback = callback;
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

    @Override
    public final void onCreate(SQLiteDatabase db) {
      callback.applySchema(db);
    }
  }

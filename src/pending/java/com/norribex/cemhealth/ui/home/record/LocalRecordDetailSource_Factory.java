/*
 * Dagger factory that creates a LocalRecordDetailSource over the HealthRoomDatabase returned by
 * its provider.
 */
package com.norribex.cemhealth.ui.home.record;

import com.norribex.core.data.db.HealthRoomDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRecordDetailSource_Factory implements Factory<LocalRecordDetailSource> {
  private final Provider<HealthRoomDatabase> databaseProvider;

  public LocalRecordDetailSource_Factory(Provider<HealthRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalRecordDetailSource get() {
    // Fetches the database and builds a new source on every call; sharing of the database itself
    // is decided by its provider's binding.
    return newInstance(databaseProvider.get());
  }

  public static LocalRecordDetailSource_Factory create(
      Provider<HealthRoomDatabase> databaseProvider) {
    return new LocalRecordDetailSource_Factory(databaseProvider);
  }

  /**
   * Static path for building the source from a database the caller already holds, skipping the
   * provider.
   */
  public static LocalRecordDetailSource newInstance(HealthRoomDatabase database) {
    return new LocalRecordDetailSource(database);
  }
}

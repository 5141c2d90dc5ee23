/*
 * Produces MainLocalDataSource objects backed by a HealthRoomDatabase. get() takes the database
 * from the stored provider, and newInstance passes it to the constructor.
 */
package com.norribex.cemhealth.ui.main;

import com.norribex.core.data.db.HealthRoomDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainLocalDataSource_Factory implements Factory<MainLocalDataSource> {
  private final Provider<HealthRoomDatabase> databaseProvider;

  public MainLocalDataSource_Factory(Provider<HealthRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MainLocalDataSource get() {
    // The database is looked up on every call. Whether callers share one database depends on how
    // the provider was bound, not on this factory.
    return newInstance(databaseProvider.get());
  }

  public static MainLocalDataSource_Factory create(Provider<HealthRoomDatabase> databaseProvider) {
    return new MainLocalDataSource_Factory(databaseProvider);
  }

  public static MainLocalDataSource newInstance(HealthRoomDatabase database) {
    return new MainLocalDataSource(database);
  }
}

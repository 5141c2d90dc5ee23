/*
 * Dagger factory that creates a HomeLocalDataSource over the HealthRoomDatabase supplied by its
 * provider.
 */
package com.norribex.cemhealth.ui.home;

import com.norribex.core.data.db.HealthRoomDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeLocalDataSource_Factory implements Factory<HomeLocalDataSource> {
  private final Provider<HealthRoomDatabase> databaseProvider;

  public HomeLocalDataSource_Factory(Provider<HealthRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HomeLocalDataSource get() {
    // One database lookup and one new data source per get call; whether the database is shared
    // depends on how its provider is bound.
    return newInstance(databaseProvider.get());
  }

  public static HomeLocalDataSource_Factory create(Provider<HealthRoomDatabase> databaseProvider) {
    return new HomeLocalDataSource_Factory(databaseProvider);
  }

  /**
   * Builds the data source directly from a database the caller already holds.
   */
  public static HomeLocalDataSource newInstance(HealthRoomDatabase database) {
    return new HomeLocalDataSource(database);
  }
}

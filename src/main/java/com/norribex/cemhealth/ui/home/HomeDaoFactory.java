/*
 * Dagger factory that builds a DeviceRepository around the HealthRoomDatabase from its provider.
 * No scope is recorded, so every request makes a new repository.
 */
package com.norribex.cemhealth.ui.home;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class HomeDaoFactory implements Factory<DeviceRepository> {
  public final Provider<HealthRoomDatabase> databaseProvider;

  public HomeDaoFactory(Provider<HealthRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeviceRepository get() {
    return provideDao(databaseProvider.get());
  }

  public static HomeDaoFactory create(Provider<HealthRoomDatabase> databaseProvider) {
    return new HomeDaoFactory(databaseProvider);
  }

  /**
   * Static construction for callers that already hold the database.
   */
  public static DeviceRepository provideDao(HealthRoomDatabase database) {
    return new DeviceRepository(database);
  }
}

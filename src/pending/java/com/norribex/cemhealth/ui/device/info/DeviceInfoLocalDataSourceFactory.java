/*
 * Supplies DeviceInfoLocalDataSource objects built on a HealthRoomDatabase. get() asks the stored
 * provider for the database and passes it to the static provideLocalDataSource, which wraps it in
 * a new data source.
 */
package com.norribex.cemhealth.ui.device.info;

import com.norribex.dblibrary.HealthRoomDatabase;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DeviceInfoLocalDataSourceFactory implements Factory<DeviceInfoLocalDataSource> {
  public final Provider<HealthRoomDatabase> databaseProvider;

  public DeviceInfoLocalDataSourceFactory(Provider<HealthRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DeviceInfoLocalDataSource get() {
    // Each call creates a new local data source, though the database it wraps comes from the
    // provider and may be shared.
    return provideLocalDataSource(databaseProvider.get());
  }

  public static DeviceInfoLocalDataSourceFactory create(
      Provider<HealthRoomDatabase> databaseProvider) {
    return new DeviceInfoLocalDataSourceFactory(databaseProvider);
  }

  public static DeviceInfoLocalDataSource provideLocalDataSource(HealthRoomDatabase database) {
    return new DeviceInfoLocalDataSource(database);
  }
}

/*
 * Builds a BloodPressureLocalSource from a HealthRoomDatabase for dependency injection. get()
 * takes the database from its provider and passes it to the static provideLocalSource, which other
 * injection code can also call directly.
 */
package com.norribex.cemhealth.ui.record.bp;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BloodPressureLocalSourceFactory implements Factory<BloodPressureLocalSource> {
  public final Provider<HealthRoomDatabase> databaseProvider;

  public BloodPressureLocalSourceFactory(Provider<HealthRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BloodPressureLocalSource get() {
    // Each call fetches the database from the provider again and returns a newly built source,
    // because the empty @ScopeMetadata means no caching happens here.
    return provideLocalSource(databaseProvider.get());
  }

  public static BloodPressureLocalSourceFactory create(
      Provider<HealthRoomDatabase> databaseProvider) {
    return new BloodPressureLocalSourceFactory(databaseProvider);
  }

  public static BloodPressureLocalSource provideLocalSource(HealthRoomDatabase database) {
    return new BloodPressureLocalSource(database);
  }
}

/*
 * Supplies UserSetLocalDataSource objects to Dagger by pulling a HealthRoomDatabase and an
 * AppInfoRepository from its two Providers and passing them to the constructor. create wires the
 * providers in. The static newInstance performs the construction and can also be called with ready
 * objects, bypassing the providers.
 */
package com.norribex.user.ui.setting;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.norribex.cemhealth.repository.AppInfoRepository;

/**
 * Unscoped: every get() fetches the database and the repository again and builds a fresh
 * UserSetLocalDataSource.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSetLocalDataSourceFactory implements Factory<UserSetLocalDataSource> {
  /**
   * Read in get() before appInfoRepositoryProvider, because Java evaluates arguments left to
   * right, so the database is always obtained first.
   */
  public final Provider<HealthRoomDatabase> databaseProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public UserSetLocalDataSourceFactory(Provider<HealthRoomDatabase> databaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public UserSetLocalDataSource get() {
    // Arguments are passed by position, database first and repository second, matching the
    // UserSetLocalDataSource constructor.
    return newInstance(databaseProvider.get(), appInfoRepositoryProvider.get());
  }

  public static UserSetLocalDataSourceFactory create(Provider<HealthRoomDatabase> databaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new UserSetLocalDataSourceFactory(databaseProvider, appInfoRepositoryProvider);
  }

  /**
   * No null checks are made here; whatever the providers return goes straight to the constructor.
   */
  public static UserSetLocalDataSource newInstance(HealthRoomDatabase database,
      AppInfoRepository appInfoRepository) {
    return new UserSetLocalDataSource(database, appInfoRepository);
  }
}

package com.norribex.user.ui.setting;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.inject2.for__2;

import repository.AppInfoRepository;

/**
 * Unscoped: every get() fetches the database and the repository again and builds a fresh
 * UserLocalDataSource.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSetLocalDataSourceFactory implements Factory<UserLocalDataSource> {
  public final for__2<HealthRoomDatabase> databaseProvider;

  public final for__2<AppInfoRepository> appInfoRepositoryProvider;

  public UserSetLocalDataSourceFactory(for__2<HealthRoomDatabase> databaseProvider,
      for__2<AppInfoRepository> appInfoRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public UserLocalDataSource get() {
    // Arguments are passed by position, database first and repository second, matching the
    // UserLocalDataSource constructor.
    return newInstance(databaseProvider.get(), appInfoRepositoryProvider.get());
  }

  public static UserSetLocalDataSourceFactory create(for__2<HealthRoomDatabase> databaseProvider,
      for__2<AppInfoRepository> appInfoRepositoryProvider) {
    return new UserSetLocalDataSourceFactory(databaseProvider, appInfoRepositoryProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static UserLocalDataSource newInstance(HealthRoomDatabase database,
      AppInfoRepository appInfoRepository) {
    return new UserLocalDataSource(database, appInfoRepository);
  }
}

/*
 * Creates UserSetLocalDataSource for Dagger from a database provider and an app info repository
 * provider. get resolves both providers on every call, database first, and hands the results to
 * newInstance. create and newInstance are static entry points that other generated component code
 * can call directly.
 */
package com.norribex.user.ui.setting;

import com.norribex.dblibrary.HealthRoomDatabase;
import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSetLocalDataSource_Factory implements Factory<UserSetLocalDataSource> {
  private final Provider<HealthRoomDatabase> databaseProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public UserSetLocalDataSource_Factory(Provider<HealthRoomDatabase> databaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.databaseProvider = databaseProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public UserSetLocalDataSource get() {
    // Providers are read at call time, not in the constructor, so a scoped binding may give back a
    // shared object while an unscoped one gives a fresh one.
    return newInstance(databaseProvider.get(), appInfoRepositoryProvider.get());
  }

  public static UserSetLocalDataSource_Factory create(
      Provider<HealthRoomDatabase> databaseProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new UserSetLocalDataSource_Factory(databaseProvider, appInfoRepositoryProvider);
  }

  public static UserSetLocalDataSource newInstance(HealthRoomDatabase database,
      AppInfoRepository appInfoRepository) {
    return new UserSetLocalDataSource(database, appInfoRepository);
  }
}

/*
 * Injects two fields into UserSetActivity: the app info repository and the Room database.
 * injectMembers resolves each provider and assigns the results in that order, repository before
 * database. The static helpers let the component set either field on its own with values it
 * already holds.
 */
package com.norribex.user.ui.setting;

import com.norribex.dblibrary.HealthRoomDatabase;
import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSetActivity_MembersInjector implements MembersInjector<UserSetActivity> {
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<HealthRoomDatabase> databaseProvider;

  public UserSetActivity_MembersInjector(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<HealthRoomDatabase> databaseProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<UserSetActivity> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<HealthRoomDatabase> databaseProvider) {
    return new UserSetActivity_MembersInjector(appInfoRepositoryProvider, databaseProvider);
  }

  @Override
  public void injectMembers(UserSetActivity instance) {
    // Both providers are queried on every injection, so the scopes of the bindings decide whether
    // activities share these objects.
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  public static void injectAppInfoRepository(UserSetActivity instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }

  public static void injectDatabase(UserSetActivity instance, HealthRoomDatabase database) {
    // Plain field assignment, so the field must be reachable from this package.
    instance.database = database;
  }
}

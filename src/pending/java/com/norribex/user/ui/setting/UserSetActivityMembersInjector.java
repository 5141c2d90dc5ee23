package com.norribex.user.ui.setting;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.inject2.for__2;

import f4.else__2;

import repository.AppInfoRepository;

/**
 * UserSetActivity is created by the system, so both dependencies are written into its fields after
 * construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class UserSetActivityMembersInjector implements else__2<UserSetActivity> {
  public final for__2<AppInfoRepository> appInfoRepositoryProvider;

  public final for__2<HealthRoomDatabase> databaseProvider;

  public UserSetActivityMembersInjector(for__2<AppInfoRepository> appInfoRepositoryProvider,
      for__2<HealthRoomDatabase> databaseProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  public static else__2<UserSetActivity> create(
      for__2<AppInfoRepository> appInfoRepositoryProvider,
      for__2<HealthRoomDatabase> databaseProvider) {
    return new UserSetActivityMembersInjector(appInfoRepositoryProvider, databaseProvider);
  }

  /**
   * Sets the repository field before the database field. Each call queries both providers again.
   */
  @Override
  public void injectMembers(UserSetActivity instance) {
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  @InjectedFieldSignature("com.norribex.user.ui.setting.UserSetActivity.appInfoRepository")
  public static void injectAppInfoRepository(UserSetActivity instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }

  /**
   * Both setters write fields directly, so these fields must stay non-private with the names
   * recorded in the signature strings.
   */
  @InjectedFieldSignature("com.norribex.user.ui.setting.UserSetActivity.database")
  public static void injectDatabase(UserSetActivity instance, HealthRoomDatabase database) {
    instance.database = database;
  }
}

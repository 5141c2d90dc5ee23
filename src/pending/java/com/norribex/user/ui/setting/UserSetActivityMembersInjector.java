/*
 * Fills the two injected fields of a UserSetActivity, appInfoRepository and database.
 * injectMembers draws one value from each Provider, in that order, and routes each through the
 * matching static setter. The setters can also be called separately, and each names its target
 * field in InjectedFieldSignature.
 */
package com.norribex.user.ui.setting;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.norribex.cemhealth.repository.AppInfoRepository;

@QualifierMetadata
@DaggerGenerated
public final class UserSetActivityMembersInjector implements MembersInjector<UserSetActivity> {
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public final Provider<HealthRoomDatabase> databaseProvider;

  public UserSetActivityMembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<HealthRoomDatabase> databaseProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  public static MembersInjector<UserSetActivity> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<HealthRoomDatabase> databaseProvider) {
    return new UserSetActivityMembersInjector(appInfoRepositoryProvider, databaseProvider);
  }

  @Override
  public void injectMembers(UserSetActivity instance) {
    // The repository is fetched and assigned before the database is requested. If the database
    // provider throws, the activity is left with the repository set but the database unset.
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  @InjectedFieldSignature("com.norribex.user.ui.setting.UserSetActivity.appInfoRepository")
  public static void injectAppInfoRepository(UserSetActivity instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }

  @InjectedFieldSignature("com.norribex.user.ui.setting.UserSetActivity.database")
  public static void injectDatabase(UserSetActivity instance, HealthRoomDatabase database) {
    // Like injectAppInfoRepository, this writes the field directly and replaces any earlier value.
    instance.database = database;
  }
}

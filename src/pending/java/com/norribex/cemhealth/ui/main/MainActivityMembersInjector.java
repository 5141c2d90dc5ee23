/*
 * Fills three fields of an existing MainActivity: the user-info repository, the app-info
 * repository and the Room database. injectMembers pulls from each provider in that order and
 * passes the values to the static setters. The setters are public, so other wiring can set a
 * single field on its own.
 */
package com.norribex.cemhealth.ui.main;

import com.norribex.cemhealth.repository.AppInfoRepository;

import com.norribex.dblibrary.HealthRoomDatabase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import com.norribex.core.repository.UserInfoRepository;

@QualifierMetadata
@DaggerGenerated
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public final Provider<HealthRoomDatabase> databaseProvider;

  public MainActivityMembersInjector(Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<HealthRoomDatabase> databaseProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * create only wraps the three providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<MainActivity> create(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<HealthRoomDatabase> databaseProvider) {
    return new MainActivityMembersInjector(userInfoRepositoryProvider, appInfoRepositoryProvider, databaseProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // If a provider throws, injection stops partway and the later fields, such as the database,
    // stay unset on the activity.
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    injectDatabase(instance, databaseProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.main.MainActivity.userInfoRepository")
  public static void injectUserInfoRepository(MainActivity instance,
      UserInfoRepository userInfoRepository) {
    // This is an assignment only, with no null check, so if a field is injected twice the last
    // call wins.
    instance.userInfoRepository = userInfoRepository;
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.main.MainActivity.appInfoRepository")
  public static void injectAppInfoRepository(MainActivity instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.main.MainActivity.database")
  public static void injectDatabase(MainActivity instance, HealthRoomDatabase database) {
    // Stores the database reference as given; nothing here opens it or runs queries.
    instance.database = database;
  }
}

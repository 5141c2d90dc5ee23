/*
 * Assigns two repositories, a UserInfoRepository and an AppInfoRepository, to a MainActivity that
 * has already been constructed. injectMembers gets each value from its provider and passes it to
 * the matching static method, which does a single field write. Those static methods can also be
 * called on their own with ready values.
 */
package com.norribex.cemhealth.ui.main;

import com.norribex.cemhealth.repository.AppInfoRepository;
import com.norribex.core.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public MainActivity_MembersInjector(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new MainActivity_MembersInjector(userInfoRepositoryProvider, appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // User info is fetched and assigned before app info. If the second provider throws, the first
    // field is already set and the second one stays unset.
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  public static void injectUserInfoRepository(MainActivity instance,
      UserInfoRepository userInfoRepository) {
    // This is a direct field write, so MainActivity's field must be visible from this package. Any
    // earlier value is replaced.
    instance.userInfoRepository = userInfoRepository;
  }

  public static void injectAppInfoRepository(MainActivity instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

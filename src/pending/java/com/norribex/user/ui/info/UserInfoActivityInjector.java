package com.norribex.user.ui.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import data.AppInfoRepository;

/**
 * Fills UserInfoActivity's repository field from an AppInfoRepository provider.
 */
@QualifierMetadata
@DaggerGenerated
public final class UserInfoActivityInjector implements f4.else__2<UserInfoActivity> {
  public final e6.for__2<AppInfoRepository> userInfoRepositoryProvider;

  public UserInfoActivityInjector(e6.for__2<AppInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static f4.else__2<UserInfoActivity> create(
      e6.for__2<AppInfoRepository> userInfoRepositoryProvider) {
    return new UserInfoActivityInjector(userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
  }

  /**
   * The assignment targets UserInfoActivity.repository, so that field must not be private. A
   * repeated call replaces the earlier value.
   */
  @InjectedFieldSignature("com.norribex.user.ui.info.UserInfoActivity.userInfoRepository")
  public static void injectUserInfoRepository(UserInfoActivity instance,
      AppInfoRepository userInfoRepository) {
    instance.repository = userInfoRepository;
  }
}

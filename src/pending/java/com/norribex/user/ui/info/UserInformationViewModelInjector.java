package com.norribex.user.ui.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import data.AppInfoRepository;

/**
 * Sets UserInformationViewModel's two injected fields. UserInformationViewModelFactory reuses both
 * static setters.
 */
@QualifierMetadata
@DaggerGenerated
public final class UserInformationViewModelInjector implements f4.else__2<UserInformationViewModel> {
  public final e6.for__2<UserInformationRepository> userInformationRepositoryProvider;

  public final e6.for__2<AppInfoRepository> userInfoRepositoryProvider;

  public UserInformationViewModelInjector(
      e6.for__2<UserInformationRepository> userInformationRepositoryProvider,
      e6.for__2<AppInfoRepository> userInfoRepositoryProvider) {
    this.userInformationRepositoryProvider = userInformationRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static f4.else__2<UserInformationViewModel> create(
      e6.for__2<UserInformationRepository> userInformationRepositoryProvider,
      e6.for__2<AppInfoRepository> userInfoRepositoryProvider) {
    return new UserInformationViewModelInjector(userInformationRepositoryProvider, userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(UserInformationViewModel instance) {
    // Each call asks both providers again and overwrites any fields already set.
    injectUserInformationRepository(instance, userInformationRepositoryProvider.get());
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.user.ui.info.UserInformationViewModel.userInformationRepository")
  public static void injectUserInformationRepository(UserInformationViewModel instance,
      UserInformationRepository userInformationRepository) {
    instance.userInformationRepository = userInformationRepository;
  }

  /**
   * The field named userInfoRepository holds an AppInfoRepository. Both setters are plain field
   * writes, so neither field may be private.
   */
  @InjectedFieldSignature("com.norribex.user.ui.info.UserInformationViewModel.userInfoRepository")
  public static void injectUserInfoRepository(UserInformationViewModel instance,
      AppInfoRepository userInfoRepository) {
    instance.userInfoRepository = userInfoRepository;
  }
}

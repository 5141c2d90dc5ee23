/*
 * Sets the two injectable fields of an existing UserInformationViewModel:
 * userInformationRepository gets a UserInformationRepository, and userInfoRepository gets an
 * AppInfoRepository. injectMembers pulls both values from the held providers.
 * UserInformationViewModelFactory also calls the static setters directly, right after it
 * constructs the ViewModel.
 */
package com.norribex.user.ui.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import com.norribex.cemhealth.repository.AppInfoRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserInformationViewModelInjector implements MembersInjector<UserInformationViewModel> {
  public final Provider<UserInformationRepository> userInformationRepositoryProvider;

  public final Provider<AppInfoRepository> userInfoRepositoryProvider;

  public UserInformationViewModelInjector(
      Provider<UserInformationRepository> userInformationRepositoryProvider,
      Provider<AppInfoRepository> userInfoRepositoryProvider) {
    this.userInformationRepositoryProvider = userInformationRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static MembersInjector<UserInformationViewModel> create(
      Provider<UserInformationRepository> userInformationRepositoryProvider,
      Provider<AppInfoRepository> userInfoRepositoryProvider) {
    return new UserInformationViewModelInjector(userInformationRepositoryProvider, userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(UserInformationViewModel instance) {
    // Same order as in the factory, UserInformationRepository first and then AppInfoRepository;
    // each call asks both providers again.
    injectUserInformationRepository(instance, userInformationRepositoryProvider.get());
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.user.ui.info.UserInformationViewModel.userInformationRepository")
  public static void injectUserInformationRepository(UserInformationViewModel instance,
      UserInformationRepository userInformationRepository) {
    // A plain assignment that overwrites any previous value and stores a null argument as it is.
    instance.userInformationRepository = userInformationRepository;
  }

  /**
   * The signature string must name the exact field written below, whose type is AppInfoRepository
   * despite the field's name.
   */
  @InjectedFieldSignature("com.norribex.user.ui.info.UserInformationViewModel.userInfoRepository")
  public static void injectUserInfoRepository(UserInformationViewModel instance,
      AppInfoRepository userInfoRepository) {
    instance.userInfoRepository = userInfoRepository;
  }
}

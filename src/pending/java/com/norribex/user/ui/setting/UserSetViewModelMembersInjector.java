package com.norribex.user.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.inject2.for__2;

import f4.else__2;

/**
 * Sets userSetRepository on an existing UserSetViewModel. UserSetViewModelFactory calls the static
 * setter right after construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class UserSetViewModelMembersInjector implements else__2<UserSetViewModel> {
  public final for__2<UserSetRepository> userSetRepositoryProvider;

  public UserSetViewModelMembersInjector(
      for__2<UserSetRepository> userSetRepositoryProvider) {
    this.userSetRepositoryProvider = userSetRepositoryProvider;
  }

  public static else__2<UserSetViewModel> create(
      for__2<UserSetRepository> userSetRepositoryProvider) {
    return new UserSetViewModelMembersInjector(userSetRepositoryProvider);
  }

  @Override
  public void injectMembers(UserSetViewModel instance) {
    injectUserSetRepository(instance, userSetRepositoryProvider.get());
  }

  /**
   * This is a direct field write, so UserSetViewModel.userSetRepository must stay non-private
   * under this name.
   */
  @InjectedFieldSignature("com.norribex.user.ui.setting.UserSetViewModel.userSetRepository")
  public static void injectUserSetRepository(UserSetViewModel instance,
      UserSetRepository userSetRepository) {
    instance.userSetRepository = userSetRepository;
  }
}

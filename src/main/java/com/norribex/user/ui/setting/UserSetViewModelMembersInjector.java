/*
 * Fills the userSetRepository field of a UserSetViewModel that already exists. injectMembers asks
 * the held Provider for a repository each time it runs. The static injectUserSetRepository does
 * the assignment and is shared with UserSetViewModelFactory, which calls it right after
 * construction.
 */
package com.norribex.user.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class UserSetViewModelMembersInjector implements MembersInjector<UserSetViewModel> {
  public final Provider<UserSetRepository> userSetRepositoryProvider;

  public UserSetViewModelMembersInjector(
      Provider<UserSetRepository> userSetRepositoryProvider) {
    this.userSetRepositoryProvider = userSetRepositoryProvider;
  }

  public static MembersInjector<UserSetViewModel> create(
      Provider<UserSetRepository> userSetRepositoryProvider) {
    return new UserSetViewModelMembersInjector(userSetRepositoryProvider);
  }

  @Override
  public void injectMembers(UserSetViewModel instance) {
    injectUserSetRepository(instance, userSetRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.user.ui.setting.UserSetViewModel.userSetRepository")
  public static void injectUserSetRepository(UserSetViewModel instance,
      UserSetRepository userSetRepository) {
    // Overwrites any value already in the field, so a second injection replaces the repository
    // rather than failing.
    instance.userSetRepository = userSetRepository;
  }
}

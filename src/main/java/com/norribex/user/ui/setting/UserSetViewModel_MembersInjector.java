/*
 * Sets the userSetRepository field on an existing UserSetViewModel. injectMembers reads the
 * provider each time it runs, while the static injectUserSetRepository lets the factory assign a
 * repository it already holds.
 */
package com.norribex.user.ui.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSetViewModel_MembersInjector implements MembersInjector<UserSetViewModel> {
  private final Provider<UserSetRepository> userSetRepositoryProvider;

  public UserSetViewModel_MembersInjector(
      Provider<UserSetRepository> userSetRepositoryProvider) {
    this.userSetRepositoryProvider = userSetRepositoryProvider;
  }

  public static MembersInjector<UserSetViewModel> create(
      Provider<UserSetRepository> userSetRepositoryProvider) {
    return new UserSetViewModel_MembersInjector(userSetRepositoryProvider);
  }

  @Override
  public void injectMembers(UserSetViewModel instance) {
    injectUserSetRepository(instance, userSetRepositoryProvider.get());
  }

  public static void injectUserSetRepository(UserSetViewModel instance,
      UserSetRepository userSetRepository) {
    // Direct field write, so the field must be non-private and visible within this package.
    instance.userSetRepository = userSetRepository;
  }
}

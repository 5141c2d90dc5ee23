/*
 * Performs member injection for UserInfoActivity: create wraps an AppInfoRepository provider, and
 * injectMembers fetches one repository from it and passes it to the static
 * injectUserInfoRepository, which assigns the activity's field.
 */
package com.norribex.user.ui.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import com.norribex.cemhealth.repository.AppInfoRepository;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills UserInfoActivity's repository field from an AppInfoRepository provider.
 */
@QualifierMetadata
@DaggerGenerated
public final class UserInfoActivityInjector implements MembersInjector<UserInfoActivity> {
  public final Provider<AppInfoRepository> userInfoRepositoryProvider;

  public UserInfoActivityInjector(Provider<AppInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector; each call makes a new
   * injector bound to the given provider.
   */
  public static MembersInjector<UserInfoActivity> create(
      Provider<AppInfoRepository> userInfoRepositoryProvider) {
    return new UserInfoActivityInjector(userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // The provider is queried on every injectMembers call, so injecting the same activity twice
    // can assign a different repository object.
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

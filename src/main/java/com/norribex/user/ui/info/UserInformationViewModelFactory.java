/*
 * Builds UserInformationViewModel for Dagger. It constructs the ViewModel with the application
 * Context, then sets two fields through UserInformationViewModelInjector:
 * userInformationRepository, and userInfoRepository, which holds an AppInfoRepository. All three
 * providers are asked on each get(), and no instance is kept.
 */
package com.norribex.user.ui.info;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.norribex.cemhealth.repository.AppInfoRepository;
import javax.inject.Provider;

@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
@ScopeMetadata
@DaggerGenerated
public final class UserInformationViewModelFactory implements Factory<UserInformationViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<UserInformationRepository> userInformationRepositoryProvider;

  /**
   * Yields an AppInfoRepository, which goes into the userInfoRepository field rather than into
   * userInformationRepository.
   */
  public final Provider<AppInfoRepository> userInfoRepositoryProvider;

  public UserInformationViewModelFactory(Provider<Context> contextProvider,
      Provider<UserInformationRepository> userInformationRepositoryProvider,
      Provider<AppInfoRepository> userInfoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userInformationRepositoryProvider = userInformationRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public UserInformationViewModel get() {
    // Both repositories are set only after construction, so the ViewModel constructor cannot use
    // either of them.
    UserInformationViewModel instance = newInstance(contextProvider.get());
    UserInformationViewModelInjector.injectUserInformationRepository(instance, userInformationRepositoryProvider.get());
    UserInformationViewModelInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
    return instance;
  }

  public static UserInformationViewModelFactory create(Provider<Context> contextProvider,
      Provider<UserInformationRepository> userInformationRepositoryProvider,
      Provider<AppInfoRepository> userInfoRepositoryProvider) {
    return new UserInformationViewModelFactory(contextProvider, userInformationRepositoryProvider, userInfoRepositoryProvider);
  }

  /**
   * Builds without any field injection; a caller using this directly must set both repository
   * fields itself.
   */
  public static UserInformationViewModel newInstance(Context context) {
    return new UserInformationViewModel(context);
  }
}

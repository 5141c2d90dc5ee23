/*
 * Constructs UserInformationRepository from a remote and a local data source. get() itself builds
 * a new repository on every call. The ViewModelScoped metadata lets Dagger's component cache one
 * repository per ViewModel, so callers inside one ViewModel share it.
 */
package com.norribex.user.ui.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@DaggerGenerated
public final class UserInformationRepositoryFactory implements Factory<UserInformationRepository> {
  public final Provider<UserInfoRemoteDataSource> userInfoRemoteSourceProvider;

  public final Provider<UserInfoLocalSource> userInfoLocalSourceProvider;

  public UserInformationRepositoryFactory(
      Provider<UserInfoRemoteDataSource> userInfoRemoteSourceProvider,
      Provider<UserInfoLocalSource> userInfoLocalSourceProvider) {
    this.userInfoRemoteSourceProvider = userInfoRemoteSourceProvider;
    this.userInfoLocalSourceProvider = userInfoLocalSourceProvider;
  }

  @Override
  public UserInformationRepository get() {
    // The remote provider is asked before the local one, in the same order as the repository
    // constructor's parameters.
    return newInstance(userInfoRemoteSourceProvider.get(), userInfoLocalSourceProvider.get());
  }

  public static UserInformationRepositoryFactory create(
      Provider<UserInfoRemoteDataSource> userInfoRemoteSourceProvider,
      Provider<UserInfoLocalSource> userInfoLocalSourceProvider) {
    return new UserInformationRepositoryFactory(userInfoRemoteSourceProvider, userInfoLocalSourceProvider);
  }

  /**
   * Both arguments share no type, yet their order still matches the constructor: remote source
   * first, then local source.
   */
  public static UserInformationRepository newInstance(
      UserInfoRemoteDataSource userInfoRemoteSource, UserInfoLocalSource userInfoLocalSource) {
    return new UserInformationRepository(userInfoRemoteSource, userInfoLocalSource);
  }
}

/*
 * Dagger factory that returns a new UserInfoRemoteDataSource on every get(), built around whatever
 * UserApi the held provider yields. No scope is recorded, so this class caches nothing.
 */
package com.norribex.user.ui.info;

import api.UserApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UserInfoRemoteSourceFactory implements Factory<UserInfoRemoteDataSource> {
  /**
   * The only dependency; it is stored once at construction and read on every get().
   */
  public final Provider<UserApi> apiServiceProvider;

  public UserInfoRemoteSourceFactory(Provider<UserApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserInfoRemoteDataSource get() {
    return newInstance(apiServiceProvider.get());
  }

  public static UserInfoRemoteSourceFactory create(Provider<UserApi> apiServiceProvider) {
    return new UserInfoRemoteSourceFactory(apiServiceProvider);
  }

  public static UserInfoRemoteDataSource newInstance(UserApi apiService) {
    return new UserInfoRemoteDataSource(apiService);
  }
}

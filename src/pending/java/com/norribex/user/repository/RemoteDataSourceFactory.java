/*
 * Builds UserRepository, despite the class name: each get() takes a UserApi from the held provider
 * and returns a new UserRepository around it, with no caching.
 */
package com.norribex.user.repository;

import api.UserApi;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RemoteDataSourceFactory implements Factory<UserRepository> {
  /**
   * Read on every get(); the factory itself never keeps the repository it builds.
   */
  public final Provider<UserApi> apiServiceProvider;

  public RemoteDataSourceFactory(Provider<UserApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteDataSourceFactory create(Provider<UserApi> apiServiceProvider) {
    return new RemoteDataSourceFactory(apiServiceProvider);
  }

  public static UserRepository newInstance(UserApi apiService) {
    return new UserRepository(apiService);
  }
}

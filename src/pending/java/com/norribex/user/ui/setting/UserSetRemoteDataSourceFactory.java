/*
 * Turns a UserApi provider into AccountRepository objects: get() resolves the API at call time and
 * hands it to newInstance, which does the construction.
 */
package com.norribex.user.ui.setting;

import api.UserApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Despite the class name, this builds an AccountRepository from UserApi. Each get() returns a new
 * one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSetRemoteDataSourceFactory implements Factory<AccountRepository> {
  /**
   * Read on each get() rather than in the constructor, so the UserApi is resolved only when a
   * repository is requested.
   */
  public final Provider<UserApi> apiServiceProvider;

  public UserSetRemoteDataSourceFactory(Provider<UserApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static UserSetRemoteDataSourceFactory create(Provider<UserApi> apiServiceProvider) {
    return new UserSetRemoteDataSourceFactory(apiServiceProvider);
  }

  /**
   * Static, so code already holding a UserApi can build the repository without a factory or
   * provider.
   */
  public static AccountRepository newInstance(UserApi apiService) {
    return new AccountRepository(apiService);
  }
}

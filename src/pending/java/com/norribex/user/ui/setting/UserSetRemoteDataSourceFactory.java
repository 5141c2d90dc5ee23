package com.norribex.user.ui.setting;

import api.UserApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.inject2.for__2;

/**
 * Despite the class name, this builds an AccountRepository from UserApi. Each get() returns a new
 * one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSetRemoteDataSourceFactory implements Factory<AccountRepository> {
  public final for__2<UserApi> apiServiceProvider;

  public UserSetRemoteDataSourceFactory(for__2<UserApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static UserSetRemoteDataSourceFactory create(for__2<UserApi> apiServiceProvider) {
    return new UserSetRemoteDataSourceFactory(apiServiceProvider);
  }

  public static AccountRepository newInstance(UserApi apiService) {
    return new AccountRepository(apiService);
  }
}

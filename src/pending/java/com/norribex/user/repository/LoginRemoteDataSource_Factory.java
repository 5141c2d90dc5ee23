/*
 * Dagger factory for LoginRemoteDataSource. Each get() asks the provider for an ApiService and
 * constructs a new data source; create wraps the provider, and newInstance builds one directly
 * from a given ApiService.
 */
package com.norribex.user.repository;

import com.norribex.core.data.http.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRemoteDataSource_Factory implements Factory<LoginRemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public LoginRemoteDataSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LoginRemoteDataSource get() {
    return newInstance(apiServiceProvider.get());
  }

  public static LoginRemoteDataSource_Factory create(Provider<ApiService> apiServiceProvider) {
    return new LoginRemoteDataSource_Factory(apiServiceProvider);
  }

  public static LoginRemoteDataSource newInstance(ApiService apiService) {
    return new LoginRemoteDataSource(apiService);
  }
}

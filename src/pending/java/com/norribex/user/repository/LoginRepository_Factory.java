/*
 * Dagger factory for LoginRepository that builds a new repository on every get() from a
 * LoginRemoteDataSource drawn from its provider. newInstance takes a data source directly, and
 * create wraps the provider.
 */
package com.norribex.user.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginRemoteDataSource> remoteDataSourceProvider;

  public LoginRepository_Factory(Provider<LoginRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<LoginRemoteDataSource> remoteDataSourceProvider) {
    return new LoginRepository_Factory(remoteDataSourceProvider);
  }

  public static LoginRepository newInstance(LoginRemoteDataSource remoteDataSource) {
    return new LoginRepository(remoteDataSource);
  }
}

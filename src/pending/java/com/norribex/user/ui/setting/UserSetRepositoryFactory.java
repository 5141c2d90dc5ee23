/*
 * Builds UserSetRepository objects from a UserLocalDataSource and an AccountRepository, with the
 * second passed in as the remote data source. get() pulls one of each from its Providers and hands
 * them to newInstance, which calls the constructor in that order.
 */
package com.norribex.user.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The annotation records the ViewModelScoped scope, but this factory itself does not cache, so any
 * reuse within a view model's lifetime depends on the component that wraps it.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class UserSetRepositoryFactory implements Factory<UserSetRepository> {
  public final Provider<UserLocalDataSource> localDataSourceProvider;

  public final Provider<AccountRepository> remoteDataSourceProvider;

  public UserSetRepositoryFactory(Provider<UserLocalDataSource> localDataSourceProvider,
      Provider<AccountRepository> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public UserSetRepository get() {
    // The local source is requested before the remote one, following Java's left-to-right argument
    // evaluation.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static UserSetRepositoryFactory create(Provider<UserLocalDataSource> localDataSourceProvider,
      Provider<AccountRepository> remoteDataSourceProvider) {
    return new UserSetRepositoryFactory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static UserSetRepository newInstance(UserLocalDataSource localDataSource,
      AccountRepository remoteDataSource) {
    return new UserSetRepository(localDataSource, remoteDataSource);
  }
}

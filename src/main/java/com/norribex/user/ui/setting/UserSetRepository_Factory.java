/*
 * Builds UserSetRepository from a local and a remote data source. get pulls the local source
 * first, then the remote one, from their providers and passes both to the constructor through
 * newInstance. Each repository gets whatever those providers return at that moment.
 */
package com.norribex.user.ui.setting;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSetRepository_Factory implements Factory<UserSetRepository> {
  private final Provider<UserSetLocalDataSource> localDataSourceProvider;

  private final Provider<UserSetRemoteDataSource> remoteDataSourceProvider;

  public UserSetRepository_Factory(Provider<UserSetLocalDataSource> localDataSourceProvider,
      Provider<UserSetRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public UserSetRepository get() {
    // Order of resolution matters only if the two providers share dependencies with side effects
    // on creation.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static UserSetRepository_Factory create(
      Provider<UserSetLocalDataSource> localDataSourceProvider,
      Provider<UserSetRemoteDataSource> remoteDataSourceProvider) {
    return new UserSetRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static UserSetRepository newInstance(UserSetLocalDataSource localDataSource,
      UserSetRemoteDataSource remoteDataSource) {
    // Argument order follows the constructor: local source first, remote second.
    return new UserSetRepository(localDataSource, remoteDataSource);
  }
}

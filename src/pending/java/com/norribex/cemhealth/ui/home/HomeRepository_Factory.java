/*
 * Combines a remote and a local home data source into one HomeRepository. get pulls each source
 * from its own provider and passes both to the repository constructor, so each call yields a new
 * repository.
 */
package com.norribex.cemhealth.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeRemoteDataSource> remoteDataSourceProvider;

  private final Provider<HomeLocalDataSource> localDataSourceProvider;

  public HomeRepository_Factory(Provider<HomeRemoteDataSource> remoteDataSourceProvider,
      Provider<HomeLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public HomeRepository get() {
    // The remote source is requested before the local one, matching the constructor's parameter
    // order of remote first, then local.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static HomeRepository_Factory create(
      Provider<HomeRemoteDataSource> remoteDataSourceProvider,
      Provider<HomeLocalDataSource> localDataSourceProvider) {
    return new HomeRepository_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Passes both sources through as given, remote then local, without null checks.
   */
  public static HomeRepository newInstance(HomeRemoteDataSource remoteDataSource,
      HomeLocalDataSource localDataSource) {
    return new HomeRepository(remoteDataSource, localDataSource);
  }
}

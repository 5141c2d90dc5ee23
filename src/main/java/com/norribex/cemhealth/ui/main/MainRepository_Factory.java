/*
 * Supplies MainRepository instances by joining a remote and a local data source. get() asks each
 * stored provider for its dependency and hands both to newInstance, which calls the two-argument
 * constructor. The static create method builds the factory from the two providers.
 */
package com.norribex.cemhealth.ui.main;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<MainRemoteDataSource> mainRemoteDataSourceProvider;

  private final Provider<MainLocalDataSource> mainLocalDataSourceProvider;

  public MainRepository_Factory(Provider<MainRemoteDataSource> mainRemoteDataSourceProvider,
      Provider<MainLocalDataSource> mainLocalDataSourceProvider) {
    this.mainRemoteDataSourceProvider = mainRemoteDataSourceProvider;
    this.mainLocalDataSourceProvider = mainLocalDataSourceProvider;
  }

  @Override
  public MainRepository get() {
    // The remote source is fetched before the local one, matching the constructor's argument
    // order. No repository is cached, so every call returns a new object.
    return newInstance(mainRemoteDataSourceProvider.get(), mainLocalDataSourceProvider.get());
  }

  public static MainRepository_Factory create(
      Provider<MainRemoteDataSource> mainRemoteDataSourceProvider,
      Provider<MainLocalDataSource> mainLocalDataSourceProvider) {
    return new MainRepository_Factory(mainRemoteDataSourceProvider, mainLocalDataSourceProvider);
  }

  public static MainRepository newInstance(MainRemoteDataSource mainRemoteDataSource,
      MainLocalDataSource mainLocalDataSource) {
    return new MainRepository(mainRemoteDataSource, mainLocalDataSource);
  }
}

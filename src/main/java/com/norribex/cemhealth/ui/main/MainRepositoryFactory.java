/*
 * Builds MainRepository objects from a remote and a local data source, each taken from its own
 * provider. create wires a factory from the two providers. newInstance builds a repository from
 * sources already at hand, skipping the providers.
 */
package com.norribex.cemhealth.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class MainRepositoryFactory implements Factory<MainRepository> {
  public final Provider<MainRemoteDataSource> mainRemoteSourceProvider;

  public final Provider<MainLocalDataSource> mainLocalSourceProvider;

  public MainRepositoryFactory(Provider<MainRemoteDataSource> mainRemoteSourceProvider,
      Provider<MainLocalDataSource> mainLocalSourceProvider) {
    this.mainRemoteSourceProvider = mainRemoteSourceProvider;
    this.mainLocalSourceProvider = mainLocalSourceProvider;
  }

  @Override
  public MainRepository get() {
    // Each call asks both providers again and returns a new repository. The remote source is
    // fetched first, matching the constructor's argument order.
    return newInstance(mainRemoteSourceProvider.get(), mainLocalSourceProvider.get());
  }

  public static MainRepositoryFactory create(Provider<MainRemoteDataSource> mainRemoteSourceProvider,
      Provider<MainLocalDataSource> mainLocalSourceProvider) {
    return new MainRepositoryFactory(mainRemoteSourceProvider, mainLocalSourceProvider);
  }

  /**
   * The argument order here, remote then local, is the order the repository constructor receives.
   */
  public static MainRepository newInstance(MainRemoteDataSource mainRemoteDataSource,
      MainLocalDataSource mainLocalDataSource) {
    return new MainRepository(mainRemoteDataSource, mainLocalDataSource);
  }
}

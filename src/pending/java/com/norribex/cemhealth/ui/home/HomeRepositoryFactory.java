package com.norribex.cemhealth.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.inject2.for__2;

/**
 * Combines remote DeviceApiRepository and local DeviceRepository into a HomeRepository; scope
 * metadata is ViewModelScoped.
 */
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@DaggerGenerated
public final class HomeRepositoryFactory implements Factory<HomeRepository> {
  public final for__2<DeviceApiRepository> remoteDataSourceProvider;

  public final for__2<DeviceRepository> localDataSourceProvider;

  public HomeRepositoryFactory(for__2<DeviceApiRepository> remoteDataSourceProvider,
      for__2<DeviceRepository> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public HomeRepository get() {
    // Remote is fetched before local; argument order must match HomeRepository's constructor.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static HomeRepositoryFactory create(
      for__2<DeviceApiRepository> remoteDataSourceProvider,
      for__2<DeviceRepository> localDataSourceProvider) {
    return new HomeRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static HomeRepository newInstance(DeviceApiRepository remoteDataSource,
      DeviceRepository localDataSource) {
    return new HomeRepository(remoteDataSource, localDataSource);
  }
}

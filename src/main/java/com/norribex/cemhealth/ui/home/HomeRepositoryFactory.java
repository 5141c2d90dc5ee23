/*
 * Dagger factory that combines a remote DeviceApiRepository and a local DeviceRepository into a
 * HomeRepository. The scope metadata marks it as ViewModel-scoped.
 */
package com.norribex.cemhealth.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@DaggerGenerated
public final class HomeRepositoryFactory implements Factory<HomeRepository> {
  public final Provider<DeviceApiRepository> remoteDataSourceProvider;

  public final Provider<DeviceRepository> localDataSourceProvider;

  public HomeRepositoryFactory(Provider<DeviceApiRepository> remoteDataSourceProvider,
      Provider<DeviceRepository> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public HomeRepository get() {
    // Both providers are queried on every get(). Because the binding is ViewModel-scoped, the
    // component calls this once per ViewModel. Arguments go in the order remote, then local, to
    // match the constructor.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static HomeRepositoryFactory create(
      Provider<DeviceApiRepository> remoteDataSourceProvider,
      Provider<DeviceRepository> localDataSourceProvider) {
    return new HomeRepositoryFactory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static HomeRepository newInstance(DeviceApiRepository remoteDataSource,
      DeviceRepository localDataSource) {
    return new HomeRepository(remoteDataSource, localDataSource);
  }
}

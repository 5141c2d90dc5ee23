/*
 * Builds DeviceInfoRepository objects from one remote and one local data source. Both providers
 * are stored at construction; get() pulls one of each and hands them to the static newInstance,
 * which calls the repository constructor with the remote source first and the local source second.
 * The scope metadata marks the binding as ViewModel-scoped, but this class itself keeps nothing
 * and builds a new repository on every get() call.
 */
package com.norribex.cemhealth.ui.device.info;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@DaggerGenerated
public final class DeviceInfoRepositoryFactory implements Factory<DeviceInfoRepository> {
  public final Provider<DeviceInfoRemoteDataSource> deviceInfoRemoteDataSourceProvider;

  public final Provider<DeviceInfoLocalDataSource> deviceInfoLocalDataSourceProvider;

  public DeviceInfoRepositoryFactory(
      Provider<DeviceInfoRemoteDataSource> deviceInfoRemoteDataSourceProvider,
      Provider<DeviceInfoLocalDataSource> deviceInfoLocalDataSourceProvider) {
    this.deviceInfoRemoteDataSourceProvider = deviceInfoRemoteDataSourceProvider;
    this.deviceInfoLocalDataSourceProvider = deviceInfoLocalDataSourceProvider;
  }

  @Override
  public DeviceInfoRepository get() {
    // The remote source is requested before the local one, and both providers are asked on every
    // call.
    return newInstance(deviceInfoRemoteDataSourceProvider.get(), deviceInfoLocalDataSourceProvider.get());
  }

  public static DeviceInfoRepositoryFactory create(
      Provider<DeviceInfoRemoteDataSource> deviceInfoRemoteDataSourceProvider,
      Provider<DeviceInfoLocalDataSource> deviceInfoLocalDataSourceProvider) {
    return new DeviceInfoRepositoryFactory(deviceInfoRemoteDataSourceProvider, deviceInfoLocalDataSourceProvider);
  }

  /**
   * Static, so a caller already holding both data sources can build a repository without
   * providers; the argument order must match the constructor's remote-then-local order.
   */
  public static DeviceInfoRepository newInstance(DeviceInfoRemoteDataSource deviceInfoRemoteDataSource,
      DeviceInfoLocalDataSource deviceInfoLocalDataSource) {
    return new DeviceInfoRepository(deviceInfoRemoteDataSource, deviceInfoLocalDataSource);
  }
}

/*
 * Creates DeviceInfoRepository objects from a remote and a local data source provider. Each get
 * call asks both providers for a value and passes them to the repository constructor, remote first
 * and local second, matching the constructor's parameter order.
 */
package com.norribex.cemhealth.ui.device.info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoRepository_Factory implements Factory<DeviceInfoRepository> {
  private final Provider<DeviceInfoRemoteDataSource> deviceInfoRemoteDataSourceProvider;

  private final Provider<DeviceInfoLocalDataSource> deviceInfoLocalDataSourceProvider;

  public DeviceInfoRepository_Factory(
      Provider<DeviceInfoRemoteDataSource> deviceInfoRemoteDataSourceProvider,
      Provider<DeviceInfoLocalDataSource> deviceInfoLocalDataSourceProvider) {
    this.deviceInfoRemoteDataSourceProvider = deviceInfoRemoteDataSourceProvider;
    this.deviceInfoLocalDataSourceProvider = deviceInfoLocalDataSourceProvider;
  }

  @Override
  public DeviceInfoRepository get() {
    // Both providers are asked on every call, so whether repositories share data source instances
    // depends on how those providers are scoped.
    return newInstance(deviceInfoRemoteDataSourceProvider.get(), deviceInfoLocalDataSourceProvider.get());
  }

  public static DeviceInfoRepository_Factory create(
      Provider<DeviceInfoRemoteDataSource> deviceInfoRemoteDataSourceProvider,
      Provider<DeviceInfoLocalDataSource> deviceInfoLocalDataSourceProvider) {
    return new DeviceInfoRepository_Factory(deviceInfoRemoteDataSourceProvider, deviceInfoLocalDataSourceProvider);
  }

  /**
   * Static path for callers that already hold both data sources. The argument order must stay
   * remote first, then local.
   */
  public static DeviceInfoRepository newInstance(
      DeviceInfoRemoteDataSource deviceInfoRemoteDataSource,
      DeviceInfoLocalDataSource deviceInfoLocalDataSource) {
    return new DeviceInfoRepository(deviceInfoRemoteDataSource, deviceInfoLocalDataSource);
  }
}

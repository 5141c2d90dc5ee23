/*
 * Builds an AddDeviceRepository from a remote and a local data source, pulling one value from each
 * stored provider per get call. The first provider supplies the remote source and the second
 * supplies the local one. newInstance passes them to the constructor in that order.
 */
package com.norribex.device.ui.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DevicePairFactory implements Factory<AddDeviceRepository> {
  public final Provider<AddDeviceRemoteDataSource> firstProvider;

  public final Provider<AddDeviceLocalDataSource> secondProvider;

  public DevicePairFactory(Provider<AddDeviceRemoteDataSource> firstProvider,
      Provider<AddDeviceLocalDataSource> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AddDeviceRepository get() {
    // Java evaluates arguments left to right, so the remote provider is always queried before the
    // local one.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static DevicePairFactory create(Provider<AddDeviceRemoteDataSource> firstProvider,
      Provider<AddDeviceLocalDataSource> secondProvider) {
    return new DevicePairFactory(firstProvider, secondProvider);
  }

  /**
   * Argument order must match the AddDeviceRepository constructor: remote first, then local.
   */
  public static AddDeviceRepository newInstance(AddDeviceRemoteDataSource first,
      AddDeviceLocalDataSource second) {
    return new AddDeviceRepository(first, second);
  }
}

/*
 * Builds AddDeviceRepository from two providers, one for the remote data source and one for the
 * local one. get resolves both and passes them to newInstance, which calls the constructor. create
 * and the public constructor only store the providers, so nothing is resolved until get is called.
 */
package com.norribex.device.ui.add;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDeviceRepository_Factory implements Factory<AddDeviceRepository> {
  private final Provider<AddDeviceRemoteDataSource> addDeviceRemoteDataSourceProvider;

  private final Provider<AddDeviceLocalDataSource> addDeviceLocalDataSourceProvider;

  public AddDeviceRepository_Factory(
      Provider<AddDeviceRemoteDataSource> addDeviceRemoteDataSourceProvider,
      Provider<AddDeviceLocalDataSource> addDeviceLocalDataSourceProvider) {
    this.addDeviceRemoteDataSourceProvider = addDeviceRemoteDataSourceProvider;
    this.addDeviceLocalDataSourceProvider = addDeviceLocalDataSourceProvider;
  }

  @Override
  public AddDeviceRepository get() {
    // The remote source is passed first and the local one second, matching the constructor's
    // parameter order. Swapping the providers would not compile, because the two types differ.
    return newInstance(addDeviceRemoteDataSourceProvider.get(), addDeviceLocalDataSourceProvider.get());
  }

  public static AddDeviceRepository_Factory create(
      Provider<AddDeviceRemoteDataSource> addDeviceRemoteDataSourceProvider,
      Provider<AddDeviceLocalDataSource> addDeviceLocalDataSourceProvider) {
    return new AddDeviceRepository_Factory(addDeviceRemoteDataSourceProvider, addDeviceLocalDataSourceProvider);
  }

  public static AddDeviceRepository newInstance(
      AddDeviceRemoteDataSource addDeviceRemoteDataSource,
      AddDeviceLocalDataSource addDeviceLocalDataSource) {
    return new AddDeviceRepository(addDeviceRemoteDataSource, addDeviceLocalDataSource);
  }
}

/*
 * Creates DeviceInfoRemoteDataSource objects. Each get call takes an ApiService from the provider
 * and passes it to the data source's constructor.
 */
package com.norribex.cemhealth.ui.device.info;

import com.norribex.core.data.http.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoRemoteDataSource_Factory implements Factory<DeviceInfoRemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public DeviceInfoRemoteDataSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeviceInfoRemoteDataSource get() {
    return newInstance(apiServiceProvider.get());
  }

  public static DeviceInfoRemoteDataSource_Factory create(Provider<ApiService> apiServiceProvider) {
    return new DeviceInfoRemoteDataSource_Factory(apiServiceProvider);
  }

  /**
   * Builds the data source from an ApiService the caller supplies, with no provider involved.
   */
  public static DeviceInfoRemoteDataSource newInstance(ApiService apiService) {
    return new DeviceInfoRemoteDataSource(apiService);
  }
}

/*
 * Supplies DeviceInfoRemoteDataSource objects built around an ApiService. get() asks the stored
 * provider for an ApiService and passes it to the static provideDeviceInfoApi, which wraps it in a
 * new data source.
 */
package com.norribex.cemhealth.ui.device.info;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.norribex.core.data.http.ApiService;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DeviceInfoApiFactory implements Factory<DeviceInfoRemoteDataSource> {
  public final Provider<ApiService> apiServiceProvider;

  public DeviceInfoApiFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeviceInfoRemoteDataSource get() {
    // Each call creates a new data source; this class keeps no instance of its own.
    return provideDeviceInfoApi(apiServiceProvider.get());
  }

  public static DeviceInfoApiFactory create(Provider<ApiService> apiServiceProvider) {
    return new DeviceInfoApiFactory(apiServiceProvider);
  }

  public static DeviceInfoRemoteDataSource provideDeviceInfoApi(ApiService api) {
    return new DeviceInfoRemoteDataSource(api);
  }
}

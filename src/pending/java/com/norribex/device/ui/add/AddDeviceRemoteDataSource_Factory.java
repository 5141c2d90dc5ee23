/*
 * Builds AddDeviceRemoteDataSource objects from an ApiService supplied through a provider. get
 * resolves the service only when called and passes it to newInstance, the one place here that runs
 * the constructor. create just wraps the provider for later use.
 */
package com.norribex.device.ui.add;

import com.norribex.core.data.http.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDeviceRemoteDataSource_Factory implements Factory<AddDeviceRemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public AddDeviceRemoteDataSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AddDeviceRemoteDataSource get() {
    return newInstance(apiServiceProvider.get());
  }

  public static AddDeviceRemoteDataSource_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AddDeviceRemoteDataSource_Factory(apiServiceProvider);
  }

  public static AddDeviceRemoteDataSource newInstance(ApiService apiService) {
    return new AddDeviceRemoteDataSource(apiService);
  }
}

/*
 * Dagger factory that builds a DeviceApiRepository from the ApiService provider. No scope is
 * recorded, so every get() constructs a new instance.
 */
package com.norribex.cemhealth.ui.home;

import com.norribex.core.data.http.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class HomeRemoteDataSourceFactory implements Factory<DeviceApiRepository> {
  public final Provider<ApiService> apiServiceProvider;

  public HomeRemoteDataSourceFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeviceApiRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static HomeRemoteDataSourceFactory create(Provider<ApiService> apiServiceProvider) {
    return new HomeRemoteDataSourceFactory(apiServiceProvider);
  }

  /**
   * Static construction for callers that already hold an ApiService and don't need the provider.
   */
  public static DeviceApiRepository newInstance(ApiService apiService) {
    return new DeviceApiRepository(apiService);
  }
}

package com.norribex.cemhealth.ui.home;

import com.norribex.core.data.http.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.inject2.for__2;

/**
 * Wraps ApiService in a DeviceApiRepository; every get() constructs a new instance.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class HomeRemoteDataSourceFactory implements Factory<DeviceApiRepository> {
  public final for__2<ApiService> apiServiceProvider;

  public HomeRemoteDataSourceFactory(for__2<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeviceApiRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  public static HomeRemoteDataSourceFactory create(for__2<ApiService> apiServiceProvider) {
    return new HomeRemoteDataSourceFactory(apiServiceProvider);
  }

  public static DeviceApiRepository newInstance(ApiService apiService) {
    return new DeviceApiRepository(apiService);
  }
}

/*
 * Builds MainRemoteDataSource objects for Dagger. get() pulls an ApiService from the stored
 * provider and passes it to newInstance, which calls the one-argument constructor.
 */
package com.norribex.cemhealth.ui.main;

import com.norribex.core.data.http.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainRemoteDataSource_Factory implements Factory<MainRemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public MainRemoteDataSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MainRemoteDataSource get() {
    // Each call does a fresh provider lookup and creates a fresh MainRemoteDataSource, because
    // this class keeps no instance between calls.
    return newInstance(apiServiceProvider.get());
  }

  public static MainRemoteDataSource_Factory create(Provider<ApiService> apiServiceProvider) {
    return new MainRemoteDataSource_Factory(apiServiceProvider);
  }

  public static MainRemoteDataSource newInstance(ApiService apiService) {
    return new MainRemoteDataSource(apiService);
  }
}

/*
 * Dagger factory that builds a HomeRemoteDataSource from an ApiService, fetching the service from
 * its provider on each get call.
 */
package com.norribex.cemhealth.ui.home;

import com.norribex.core.data.http.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRemoteDataSource_Factory implements Factory<HomeRemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public HomeRemoteDataSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeRemoteDataSource get() {
    // Asks the provider for an ApiService at every call and wraps it in a new
    // HomeRemoteDataSource, so whether the service is shared depends on how its provider is bound.
    return newInstance(apiServiceProvider.get());
  }

  public static HomeRemoteDataSource_Factory create(Provider<ApiService> apiServiceProvider) {
    return new HomeRemoteDataSource_Factory(apiServiceProvider);
  }

  /**
   * Static path for building the source directly when the caller already holds an ApiService,
   * bypassing the provider.
   */
  public static HomeRemoteDataSource newInstance(ApiService apiService) {
    return new HomeRemoteDataSource(apiService);
  }
}

/*
 * Dagger factory for FeedBackRemoteSource. Each get() constructs a new source around an ApiService
 * from the provider; create wraps the provider, and newInstance builds one from a given
 * ApiService.
 */
package com.norribex.user.ui.feedback;

import com.norribex.core.data.http.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackRemoteSource_Factory implements Factory<FeedBackRemoteSource> {
  private final Provider<ApiService> apiServiceProvider;

  public FeedBackRemoteSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeedBackRemoteSource get() {
    return newInstance(apiServiceProvider.get());
  }

  public static FeedBackRemoteSource_Factory create(Provider<ApiService> apiServiceProvider) {
    return new FeedBackRemoteSource_Factory(apiServiceProvider);
  }

  public static FeedBackRemoteSource newInstance(ApiService apiService) {
    return new FeedBackRemoteSource(apiService);
  }
}

/*
 * Wraps the ApiService from its one provider in a new MainRemoteDataSource. get fetches the
 * service on every call, while newInstance uses a service the caller already has.
 */
package com.norribex.cemhealth.ui.main;

import com.norribex.core.data.http.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainRemoteSourceFactory implements Factory<MainRemoteDataSource> {
  public final Provider<ApiService> apiServiceProvider;

  public MainRemoteSourceFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MainRemoteDataSource get() {
    // Nothing is cached here: two calls give two distinct sources, which share a service only if
    // the provider returns the same one.
    return newInstance(apiServiceProvider.get());
  }

  public static MainRemoteSourceFactory create(Provider<ApiService> apiServiceProvider) {
    return new MainRemoteSourceFactory(apiServiceProvider);
  }

  public static MainRemoteDataSource newInstance(ApiService apiService) {
    return new MainRemoteDataSource(apiService);
  }
}

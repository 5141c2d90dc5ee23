/*
 * Wraps the ApiService from its one provider in a new RecordRemoteSource. get fetches the service
 * on every call, while newInstance uses a service the caller already has.
 */
package com.norribex.cemhealth.ui.home.record;

import com.norribex.core.data.http.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecordRemoteSourceFactory implements Factory<RecordRemoteSource> {
  public final Provider<ApiService> apiServiceProvider;

  public RecordRemoteSourceFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RecordRemoteSource get() {
    // Nothing is cached here: two calls give two distinct sources, which share a service only if
    // the provider returns the same one.
    return newInstance(apiServiceProvider.get());
  }

  public static RecordRemoteSourceFactory create(Provider<ApiService> apiServiceProvider) {
    return new RecordRemoteSourceFactory(apiServiceProvider);
  }

  public static RecordRemoteSource newInstance(ApiService apiService) {
    return new RecordRemoteSource(apiService);
  }
}

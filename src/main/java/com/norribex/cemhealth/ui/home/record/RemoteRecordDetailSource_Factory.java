/*
 * Dagger factory that builds a RemoteRecordDetailSource around an ApiService taken from its
 * provider.
 */
package com.norribex.cemhealth.ui.home.record;

import com.norribex.core.data.http.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteRecordDetailSource_Factory implements Factory<RemoteRecordDetailSource> {
  private final Provider<ApiService> apiServiceProvider;

  public RemoteRecordDetailSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public RemoteRecordDetailSource get() {
    // Each get asks the provider for an ApiService and wraps it in a new RemoteRecordDetailSource,
    // so sources are not shared unless a caller keeps one.
    return newInstance(apiServiceProvider.get());
  }

  public static RemoteRecordDetailSource_Factory create(Provider<ApiService> apiServiceProvider) {
    return new RemoteRecordDetailSource_Factory(apiServiceProvider);
  }

  /**
   * Static path for building the source when an ApiService is already at hand, without going
   * through the provider.
   */
  public static RemoteRecordDetailSource newInstance(ApiService apiService) {
    return new RemoteRecordDetailSource(apiService);
  }
}

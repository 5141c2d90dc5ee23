/*
 * Dagger factory that builds a HealthHistoryRemoteDataSource from an ApiService. Its scope
 * metadata marks the binding as ViewModel-scoped, so the component keeps one instance per
 * ViewModel.
 */
package com.norribex.cemhealth.ui.health;

import com.norribex.core.data.http.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@DaggerGenerated
public final class HealthHistoryRepositoryFactory implements Factory<HealthHistoryRemoteDataSource> {
  /**
   * Queried on every get(), so whether the ApiService is shared depends on how that provider is
   * scoped.
   */
  public final Provider<ApiService> apiServiceProvider;

  public HealthHistoryRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HealthHistoryRemoteDataSource get() {
    return newInstance(apiServiceProvider.get());
  }

  public static HealthHistoryRepositoryFactory create(Provider<ApiService> apiServiceProvider) {
    return new HealthHistoryRepositoryFactory(apiServiceProvider);
  }

  /**
   * Static path for callers that already hold an ApiService and don't need the provider.
   */
  public static HealthHistoryRemoteDataSource newInstance(ApiService apiService) {
    return new HealthHistoryRemoteDataSource(apiService);
  }
}

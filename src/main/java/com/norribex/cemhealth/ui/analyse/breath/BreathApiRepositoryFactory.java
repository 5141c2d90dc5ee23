/*
 * Supplies a BreathRepository built around an ApiService: get takes the service from its provider
 * and passes it to newInstance, which calls the constructor. No scope is declared and get always
 * constructs a new object, so each call returns a new repository.
 */
package com.norribex.cemhealth.ui.analyse.breath;

import com.norribex.core.data.http.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class BreathApiRepositoryFactory implements Factory<BreathRepository> {
  public final Provider<ApiService> apiServiceProvider;

  public BreathApiRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BreathRepository get() {
    // The ApiService is fetched from its provider on each call.
    return newInstance(apiServiceProvider.get());
  }

  public static BreathApiRepositoryFactory create(Provider<ApiService> apiServiceProvider) {
    return new BreathApiRepositoryFactory(apiServiceProvider);
  }

  public static BreathRepository newInstance(ApiService apiService) {
    return new BreathRepository(apiService);
  }
}

/*
 * Builds FamilyRepository2 from an ApiService obtained through a provider. create() wraps the
 * provider, newInstance() does the construction, and get() joins the two on demand.
 */
package com.norribex.cemhealth.ui.family;

import com.norribex.core.data.http.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is set, so every get() builds a new FamilyRepository2 around the ApiService the
 * provider returns.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FamilyRemoteRepositoryFactory implements Factory<FamilyRepository2> {
  /**
   * Kept unresolved so that the ApiService is looked up only when a repository is requested.
   */
  public final Provider<ApiService> apiServiceProvider;

  public FamilyRemoteRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static FamilyRemoteRepositoryFactory create(Provider<ApiService> apiServiceProvider) {
    return new FamilyRemoteRepositoryFactory(apiServiceProvider);
  }

  public static FamilyRepository2 newInstance(ApiService apiService) {
    return new FamilyRepository2(apiService);
  }

  @Override
  public FamilyRepository2 get() {
    // The service is fetched at each get(), not when the factory is built, so the provider alone
    // decides whether repositories share one ApiService.
    return newInstance(apiServiceProvider.get());
  }
}

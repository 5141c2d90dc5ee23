package com.norribex.cemhealth.ui.family;

import com.norribex.core.data.http.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is set, so every get() builds a new FamilyRemoteRepository around the ApiService the
 * provider returns.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FamilyRemoteRepositoryFactory implements Factory<FamilyRemoteRepository> {
  public final Provider<ApiService> apiServiceProvider;

  public FamilyRemoteRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static FamilyRemoteRepositoryFactory create(Provider<ApiService> apiServiceProvider) {
    return new FamilyRemoteRepositoryFactory(apiServiceProvider);
  }

  public static FamilyRemoteRepository newInstance(ApiService apiService) {
    return new FamilyRemoteRepository(apiService);
  }

  @Override
  public FamilyRemoteRepository get() {
    return newInstance(apiServiceProvider.get());
  }
}

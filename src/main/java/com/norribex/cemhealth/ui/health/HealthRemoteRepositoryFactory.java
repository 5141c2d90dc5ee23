/*
 * Dagger factory that wraps a HealthHistoryRemoteDataSource in a new HealthHistoryRepository. It
 * is the link between the data source factory and the ViewModel's field injection, and its
 * metadata marks it as ViewModel-scoped.
 */
package com.norribex.cemhealth.ui.health;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@DaggerGenerated
public final class HealthRemoteRepositoryFactory implements Factory<HealthHistoryRepository> {
  public final Provider<HealthHistoryRemoteDataSource> remoteRepositoryProvider;

  public HealthRemoteRepositoryFactory(
      Provider<HealthHistoryRemoteDataSource> remoteRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public HealthHistoryRepository get() {
    // Each get() constructs a new repository; the component that wraps this scoped factory keeps
    // one per ViewModel.
    return newInstance(remoteRepositoryProvider.get());
  }

  public static HealthRemoteRepositoryFactory create(
      Provider<HealthHistoryRemoteDataSource> remoteRepositoryProvider) {
    return new HealthRemoteRepositoryFactory(remoteRepositoryProvider);
  }

  public static HealthHistoryRepository newInstance(
      HealthHistoryRemoteDataSource remoteRepository) {
    return new HealthHistoryRepository(remoteRepository);
  }
}

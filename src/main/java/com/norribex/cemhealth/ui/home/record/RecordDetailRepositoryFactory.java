/*
 * Builds RecordDetailRepository objects from one remote source and one local source, each taken
 * from its own provider and handed to the repository constructor. The static create wires a
 * factory from the two providers. The static newInstance builds a repository directly from sources
 * the caller already holds.
 */
package com.norribex.cemhealth.ui.home.record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RecordDetailRepositoryFactory implements Factory<RecordDetailRepository> {
  public final Provider<RecordRemoteSource> remoteSourceProvider;

  public final Provider<RecordLocalSource> localSourceProvider;

  public RecordDetailRepositoryFactory(Provider<RecordRemoteSource> remoteSourceProvider,
      Provider<RecordLocalSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public RecordDetailRepository get() {
    // Each call asks both providers again and builds a new repository, so get itself never caches.
    // The remote source is fetched first, matching the constructor's argument order.
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get());
  }

  public static RecordDetailRepositoryFactory create(
      Provider<RecordRemoteSource> remoteSourceProvider,
      Provider<RecordLocalSource> localSourceProvider) {
    return new RecordDetailRepositoryFactory(remoteSourceProvider, localSourceProvider);
  }

  public static RecordDetailRepository newInstance(RecordRemoteSource remoteSource,
      RecordLocalSource localSource) {
    return new RecordDetailRepository(remoteSource, localSource);
  }
}

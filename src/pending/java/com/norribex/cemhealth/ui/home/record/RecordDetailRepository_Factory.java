/*
 * Builds a RecordDetailRepository from a remote and a local record detail source, each obtained
 * from its own provider. get fetches both on every call and hands them to the constructor, so
 * repositories are not shared between calls.
 */
package com.norribex.cemhealth.ui.home.record;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordDetailRepository_Factory implements Factory<RecordDetailRepository> {
  private final Provider<RemoteRecordDetailSource> remoteSourceProvider;

  private final Provider<LocalRecordDetailSource> localSourceProvider;

  public RecordDetailRepository_Factory(Provider<RemoteRecordDetailSource> remoteSourceProvider,
      Provider<LocalRecordDetailSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public RecordDetailRepository get() {
    // The remote source is fetched before the local one, in the same order as the constructor's
    // parameters.
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get());
  }

  public static RecordDetailRepository_Factory create(
      Provider<RemoteRecordDetailSource> remoteSourceProvider,
      Provider<LocalRecordDetailSource> localSourceProvider) {
    return new RecordDetailRepository_Factory(remoteSourceProvider, localSourceProvider);
  }

  /**
   * Calls the constructor with remote then local source as given; swapping the arguments would not
   * compile, since their types differ.
   */
  public static RecordDetailRepository newInstance(RemoteRecordDetailSource remoteSource,
      LocalRecordDetailSource localSource) {
    return new RecordDetailRepository(remoteSource, localSource);
  }
}

package com.norribex.cemhealth.ui.home.record;

import android.content.Context;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Only Context goes through the RecordDetailViewModel constructor. Both repositories are assigned
 * as fields after it returns.
 */
public final class RecordDetailViewModel_Factory implements Factory<RecordDetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<RecordDetailRepository> recordDetailRepositoryProvider;

  public RecordDetailViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<RecordDetailRepository> recordDetailRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.recordDetailRepositoryProvider = recordDetailRepositoryProvider;
  }

  @Override
  public RecordDetailViewModel get() {
    // The repositories are still unset while the constructor runs, so the constructor must not use
    // them.
    RecordDetailViewModel instance = newInstance(contextProvider.get());
    // Sets app info before the record detail repository, the same order as
    // RecordDetailViewModel_MembersInjector.
    RecordDetailViewModel_MembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    RecordDetailViewModel_MembersInjector.injectRecordDetailRepository(instance, recordDetailRepositoryProvider.get());
    return instance;
  }

  public static RecordDetailViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<RecordDetailRepository> recordDetailRepositoryProvider) {
    return new RecordDetailViewModel_Factory(contextProvider, appInfoRepositoryProvider, recordDetailRepositoryProvider);
  }

  /**
   * Skips field injection. A caller using this must set both repositories itself.
   */
  public static RecordDetailViewModel newInstance(Context context) {
    return new RecordDetailViewModel(context);
  }
}

/*
 * Produces RecordDetailViewModel objects in two steps. The constructor receives only the
 * application Context. The app-info and record-detail repositories are then written into fields
 * through the static helpers of RecordDetailViewModelMembersInjector. One factory made by create
 * serves every get call, and each call yields a new view model.
 */
package com.norribex.cemhealth.ui.home.record;

import android.content.Context;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RecordDetailViewModelFactory implements Factory<RecordDetailViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public final Provider<RecordDetailRepository> recordDetailRepositoryProvider;

  public RecordDetailViewModelFactory(Provider<Context> contextProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<RecordDetailRepository> recordDetailRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.recordDetailRepositoryProvider = recordDetailRepositoryProvider;
  }

  @Override
  public RecordDetailViewModel get() {
    // Only the Context goes through the constructor, and both repository fields stay null until
    // the two calls below. Code in the view model's constructor therefore cannot use either
    // repository.
    RecordDetailViewModel instance = newRecordDetailViewModel(contextProvider.get());
    RecordDetailViewModelMembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    RecordDetailViewModelMembersInjector.injectRecordDetailRepository(instance, recordDetailRepositoryProvider.get());
    return instance;
  }

  public static RecordDetailViewModelFactory create(Provider<Context> contextProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<RecordDetailRepository> recordDetailRepositoryProvider) {
    return new RecordDetailViewModelFactory(contextProvider, appInfoRepositoryProvider, recordDetailRepositoryProvider);
  }

  /**
   * A view model built here skips field injection, so both of its repository fields are left
   * unset.
   */
  public static RecordDetailViewModel newRecordDetailViewModel(Context context) {
    return new RecordDetailViewModel(context);
  }
}

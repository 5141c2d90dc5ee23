/*
 * Fills the two injectable fields of an existing RecordDetailViewModel. injectMembers pulls one
 * value from each provider and passes it to the matching static setter.
 * RecordDetailViewModelFactory calls those same setters right after construction, so both paths
 * write the fields in the same way.
 */
package com.norribex.cemhealth.ui.home.record;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RecordDetailViewModelMembersInjector implements MembersInjector<RecordDetailViewModel> {
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public final Provider<RecordDetailRepository> recordDetailRepositoryProvider;

  public RecordDetailViewModelMembersInjector(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<RecordDetailRepository> recordDetailRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.recordDetailRepositoryProvider = recordDetailRepositoryProvider;
  }

  public static MembersInjector<RecordDetailViewModel> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<RecordDetailRepository> recordDetailRepositoryProvider) {
    return new RecordDetailViewModelMembersInjector(appInfoRepositoryProvider, recordDetailRepositoryProvider);
  }

  @Override
  public void injectMembers(RecordDetailViewModel instance) {
    // The providers are asked in a fixed order, app info first and then record detail. If the
    // first provider throws, the record-detail field is never set.
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    injectRecordDetailRepository(instance, recordDetailRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.home.record.RecordDetailViewModel.appInfoRepository")
  public static void injectAppInfoRepository(RecordDetailViewModel instance,
      AppInfoRepository appInfoRepository) {
    // This is a plain field write with no null check, so a null argument simply stores null.
    // Calling it again replaces the earlier value.
    instance.appInfoRepository = appInfoRepository;
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.home.record.RecordDetailViewModel.recordDetailRepository")
  public static void injectRecordDetailRepository(RecordDetailViewModel instance,
      RecordDetailRepository recordDetailRepository) {
    // This write has the same behaviour for the record-detail repository.
    instance.recordDetailRepository = recordDetailRepository;
  }
}

/*
 * Fills the appInfoRepository and recordDetailRepository fields of an already constructed
 * RecordDetailViewModel. injectMembers pulls one instance from each of the two providers and
 * passes it to the matching static setter. RecordDetailViewModel_Factory calls the same setters
 * right after construction, in the same order.
 */
package com.norribex.cemhealth.ui.home.record;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordDetailViewModel_MembersInjector implements MembersInjector<RecordDetailViewModel> {
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  private final Provider<RecordDetailRepository> recordDetailRepositoryProvider;

  public RecordDetailViewModel_MembersInjector(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<RecordDetailRepository> recordDetailRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.recordDetailRepositoryProvider = recordDetailRepositoryProvider;
  }

  public static MembersInjector<RecordDetailViewModel> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider,
      Provider<RecordDetailRepository> recordDetailRepositoryProvider) {
    return new RecordDetailViewModel_MembersInjector(appInfoRepositoryProvider, recordDetailRepositoryProvider);
  }

  /**
   * Sets the app info repository first, then the record detail repository; each call asks the
   * providers again and overwrites both fields.
   */
  @Override
  public void injectMembers(RecordDetailViewModel instance) {
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    injectRecordDetailRepository(instance, recordDetailRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay reachable from this package; null is stored
   * without a check.
   */
  public static void injectAppInfoRepository(RecordDetailViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }

  /**
   * Same direct assignment for recordDetailRepository, also without a null check.
   */
  public static void injectRecordDetailRepository(RecordDetailViewModel instance,
      RecordDetailRepository recordDetailRepository) {
    instance.recordDetailRepository = recordDetailRepository;
  }
}

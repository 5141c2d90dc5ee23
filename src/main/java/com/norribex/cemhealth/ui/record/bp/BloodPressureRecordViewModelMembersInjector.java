/*
 * Assigns the two repository fields of an existing BloodPressureRecordViewModel. injectMembers
 * reads each provider once and passes the values to the static setters.
 * BloodPressureRecordViewModelFactory also calls these setters directly after construction, so
 * both paths set the same fields in the same order.
 */
package com.norribex.cemhealth.ui.record.bp;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import com.norribex.cemhealth.repository.AppInfoRepository;
import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class BloodPressureRecordViewModelMembersInjector implements MembersInjector<BloodPressureRecordViewModel> {
  public final Provider<BloodPressureRecordRepository> recordRepositoryProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public BloodPressureRecordViewModelMembersInjector(
      Provider<BloodPressureRecordRepository> recordRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<BloodPressureRecordViewModel> create(
      Provider<BloodPressureRecordRepository> recordRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new BloodPressureRecordViewModelMembersInjector(recordRepositoryProvider, appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(BloodPressureRecordViewModel instance) {
    // The record repository is set before the app-info repository, and each provider is asked for
    // a value on every injectMembers call.
    injectRecordRepository(instance, recordRepositoryProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so recordRepository must not be private and must stay visible from
   * this package; the annotation names the field it fills.
   */
  @InjectedFieldSignature("com.norribex.cemhealth.ui.record.bp.BloodPressureRecordViewModel.recordRepository")
  public static void injectRecordRepository(BloodPressureRecordViewModel instance,
      BloodPressureRecordRepository recordRepository) {
    instance.recordRepository = recordRepository;
  }

  /**
   * Writes appInfoRepository directly in the same way; no check is made, so a null argument is
   * stored as it is.
   */
  @InjectedFieldSignature("com.norribex.cemhealth.ui.record.bp.BloodPressureRecordViewModel.appInfoRepository")
  public static void injectAppInfoRepository(BloodPressureRecordViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

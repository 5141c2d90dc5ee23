package com.norribex.cemhealth.ui.record.bp;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.inject2.for__2;

import repository.AppInfoRepository;

/**
 * Assigns the fields directly, so both fields must stay non-private and keep the names given in
 * the signatures below.
 */
@QualifierMetadata
@DaggerGenerated
public final class BloodPressureRecordViewModelMembersInjector implements f4.else__2<BloodPressureRecordViewModel> {
  public final for__2<BloodPressureRecordRepository> recordRepositoryProvider;

  public final for__2<AppInfoRepository> appInfoRepositoryProvider;

  public BloodPressureRecordViewModelMembersInjector(
      for__2<BloodPressureRecordRepository> recordRepositoryProvider,
      for__2<AppInfoRepository> appInfoRepositoryProvider) {
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static f4.else__2<BloodPressureRecordViewModel> create(
      for__2<BloodPressureRecordRepository> recordRepositoryProvider,
      for__2<AppInfoRepository> appInfoRepositoryProvider) {
    return new BloodPressureRecordViewModelMembersInjector(recordRepositoryProvider, appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(BloodPressureRecordViewModel instance) {
    // Each provider is queried once per call: recordRepository first, then appInfoRepository.
    injectRecordRepository(instance, recordRepositoryProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * Static so BloodPressureRecordViewModelFactory can reuse it without an injector instance.
   */
  @InjectedFieldSignature("com.norribex.cemhealth.ui.record.bp.BloodPressureRecordViewModel.recordRepository")
  public static void injectRecordRepository(BloodPressureRecordViewModel instance,
      BloodPressureRecordRepository recordRepository) {
    instance.recordRepository = recordRepository;
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.record.bp.BloodPressureRecordViewModel.appInfoRepository")
  public static void injectAppInfoRepository(BloodPressureRecordViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

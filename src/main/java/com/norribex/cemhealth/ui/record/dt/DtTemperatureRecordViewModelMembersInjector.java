/*
 * Assigns appInfoRepository on an existing DtTemperatureRecordViewModel. injectMembers fetches one
 * value from the provider and hands it to the static setter, which
 * DtTemperatureRecordViewModelFactory also calls after construction.
 */
package com.norribex.cemhealth.ui.record.dt;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;
import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class DtTemperatureRecordViewModelMembersInjector implements MembersInjector<DtTemperatureRecordViewModel> {
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public DtTemperatureRecordViewModelMembersInjector(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<DtTemperatureRecordViewModel> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new DtTemperatureRecordViewModelMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(DtTemperatureRecordViewModel instance) {
    // A fresh value is requested from the provider on every call.
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so appInfoRepository must not be private and must be visible from
   * this package; no check is made, so a null argument is stored as it is.
   */
  @InjectedFieldSignature("com.norribex.cemhealth.ui.record.dt.DtTemperatureRecordViewModel.appInfoRepository")
  public static void injectAppInfoRepository(DtTemperatureRecordViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

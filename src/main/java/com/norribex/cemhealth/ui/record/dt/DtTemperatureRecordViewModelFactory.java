/*
 * Creates DtTemperatureRecordViewModel instances for Hilt. It builds one with the application
 * Context, then sets its appInfoRepository field through the static setter of
 * DtTemperatureRecordViewModelMembersInjector. Each get() reads both providers once.
 */
package com.norribex.cemhealth.ui.record.dt;

import com.norribex.cemhealth.repository.AppInfoRepository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DtTemperatureRecordViewModelFactory implements Factory<DtTemperatureRecordViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public DtTemperatureRecordViewModelFactory(Provider<Context> contextProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public DtTemperatureRecordViewModel get() {
    // The field is set only after the constructor returns, so the view model's constructor cannot
    // use the app-info repository.
    DtTemperatureRecordViewModel instance = newInstance(contextProvider.get());
    // Using the shared static setter keeps this path and injectMembers writing the same field.
    DtTemperatureRecordViewModelMembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    return instance;
  }

  public static DtTemperatureRecordViewModelFactory create(Provider<Context> contextProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new DtTemperatureRecordViewModelFactory(contextProvider, appInfoRepositoryProvider);
  }

  public static DtTemperatureRecordViewModel newInstance(Context context) {
    return new DtTemperatureRecordViewModel(context);
  }
}

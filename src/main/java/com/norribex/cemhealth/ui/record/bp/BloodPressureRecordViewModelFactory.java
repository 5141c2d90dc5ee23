/*
 * Creates BloodPressureRecordViewModel instances for Hilt in two steps. It first calls the
 * constructor with the application Context, then fills the record and app-info repository fields
 * through the static setters of BloodPressureRecordViewModelMembersInjector. The three providers
 * are kept from construction, and each one is read once per get() call.
 */
package com.norribex.cemhealth.ui.record.bp;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.norribex.cemhealth.repository.AppInfoRepository;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BloodPressureRecordViewModelFactory implements Factory<BloodPressureRecordViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<BloodPressureRecordRepository> recordRepositoryProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public BloodPressureRecordViewModelFactory(Provider<Context> contextProvider,
      Provider<BloodPressureRecordRepository> recordRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.recordRepositoryProvider = recordRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public BloodPressureRecordViewModel get() {
    // The constructor runs before either repository field is set, so code in the view model's
    // constructor cannot use them yet.
    BloodPressureRecordViewModel instance = newInstance(contextProvider.get());
    // Both setters run on every get(), so each view model returned has both fields assigned from
    // the providers, record repository first.
    BloodPressureRecordViewModelMembersInjector.injectRecordRepository(instance, recordRepositoryProvider.get());
    BloodPressureRecordViewModelMembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    return instance;
  }

  public static BloodPressureRecordViewModelFactory create(Provider<Context> contextProvider,
      Provider<BloodPressureRecordRepository> recordRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new BloodPressureRecordViewModelFactory(contextProvider, recordRepositoryProvider, appInfoRepositoryProvider);
  }

  public static BloodPressureRecordViewModel newInstance(Context context) {
    return new BloodPressureRecordViewModel(context);
  }
}

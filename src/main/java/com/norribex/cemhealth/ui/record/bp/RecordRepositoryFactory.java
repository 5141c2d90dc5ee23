/*
 * Builds a BloodPressureRecordRepository from a BloodPressureLocalSource: get() takes the source
 * from its provider and passes it to the static newInstance.
 */
package com.norribex.cemhealth.ui.record.bp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The annotation records the ViewModelScoped scope for the component to apply; this factory itself
 * builds a new repository on every get().
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RecordRepositoryFactory implements Factory<BloodPressureRecordRepository> {
  public final Provider<BloodPressureLocalSource> localSourceProvider;

  public RecordRepositoryFactory(Provider<BloodPressureLocalSource> localSourceProvider) {
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public BloodPressureRecordRepository get() {
    return newInstance(localSourceProvider.get());
  }

  public static RecordRepositoryFactory create(
      Provider<BloodPressureLocalSource> localSourceProvider) {
    return new RecordRepositoryFactory(localSourceProvider);
  }

  public static BloodPressureRecordRepository newInstance(BloodPressureLocalSource localSource) {
    return new BloodPressureRecordRepository(localSource);
  }
}

/*
 * Supplies the view model's class-name key as a Dagger Factory<String>, reading it from
 * ClassNameKey so that the two strings cannot drift apart.
 */
package com.norribex.cemhealth.ui.record.bp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BloodPressureRecordViewModelKeySet implements Factory<String> {
  /**
   * Returns the same key string as ClassNameKey, passed through Preconditions.checkNotNullFromProvides.
   */
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static BloodPressureRecordViewModelKeySet create() {
    // All callers share one stateless instance, which is created when InstanceHolder is first
    // loaded.
    return InstanceHolder.getInstance();
  }

  public static String provideViewModelKey() {
    // checkNotNullFromProvides throws a NullPointerException for a null value; the constant string
    // is never null.
    return Preconditions.checkNotNullFromProvides(BloodPressureRecordViewModelHiltModules.ClassNameKey.getViewModelClassName());
  }

  public static final class InstanceHolder {
    public static final BloodPressureRecordViewModelKeySet INSTANCE = new BloodPressureRecordViewModelKeySet();

    public static BloodPressureRecordViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}

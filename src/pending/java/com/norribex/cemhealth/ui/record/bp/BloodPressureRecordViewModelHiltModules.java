package com.norribex.cemhealth.ui.record.bp;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * The key string and the binding below must name the same class, or the view model cannot be
 * looked up by its key.
 */
@v4.do__2(topLevelClass = BloodPressureRecordViewModel.class)
public final class BloodPressureRecordViewModelHiltModules {
  @f4.goto_
  @h4.try__2(j4.if__2.class)
  public static final class ClassNameKey {
    @f4.this__2
    @k5.try__2
    @HiltViewModelMap.KeySet
    public static String getViewModelClassName() {
      // Must equal BloodPressureRecordViewModel's fully qualified name. A rename that leaves this
      // string unchanged breaks the lookup.
      return "com.norribex.cemhealth.ui.record.bp.BloodPressureRecordViewModel";
    }
  }

  @f4.goto_
  @h4.try__2(j4.case__2.class)
  public static abstract class ViewModelBinding {
    @f4.do__2
    @k5.goto_("com.norribex.cemhealth.ui.record.bp.BloodPressureRecordViewModel")
    @k5.new__2
    @HiltViewModelMap
    public abstract ViewModel binds(BloodPressureRecordViewModel vm);
  }
}

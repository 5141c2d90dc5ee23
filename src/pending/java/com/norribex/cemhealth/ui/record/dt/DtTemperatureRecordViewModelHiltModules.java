package com.norribex.cemhealth.ui.record.dt;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import f4.this__2;

/**
 * The key string and the binding below must name the same class, or the view model cannot be
 * looked up by its key.
 */
@v4.do__2(topLevelClass = DtTemperatureRecordViewModel.class)
public final class DtTemperatureRecordViewModelHiltModules {
  @f4.goto_
  @h4.try__2(j4.if__2.class)
  public static final class ClassNameKey {
    @this__2
    @k5.try__2
    @HiltViewModelMap.KeySet
    public static String getViewModelClassName() {
      // Must equal DtTemperatureRecordViewModel's fully qualified name. A rename that leaves this
      // string unchanged breaks the lookup.
      return "com.norribex.cemhealth.ui.record.dt.DtTemperatureRecordViewModel";
    }
  }

  @f4.goto_
  @h4.try__2(j4.case__2.class)
  public static abstract class ViewModelBinding {
    @f4.do__2
    @k5.goto_("com.norribex.cemhealth.ui.record.dt.DtTemperatureRecordViewModel")
    @k5.new__2
    @HiltViewModelMap
    public abstract ViewModel binds(DtTemperatureRecordViewModel vm);
  }
}

package com.norribex.cemhealth.ui.health;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@v4.do__2(
    topLevelClass = HealthHistoryViewModel.class
)
public final class HealthHistoryViewModelModule {
  @f4.goto_
  @h4.try__2(j4.if__2.class)
  public static final class ViewModelKey {
    @f4.this__2
    @k5.try__2
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must stay identical to the map key on bindViewModel and to the class's qualified name.
      return "com.norribex.cemhealth.ui.health.HealthHistoryViewModel";
    }
  }

  @f4.goto_
  @h4.try__2(j4.case__2.class)
  public abstract static class ViewModelBinding {
    @f4.do__2
    @k5.goto_("com.norribex.cemhealth.ui.health.HealthHistoryViewModel")
    @k5.new__2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(HealthHistoryViewModel viewmodel);
  }
}

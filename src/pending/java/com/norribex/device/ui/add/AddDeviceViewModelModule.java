package com.norribex.device.ui.add;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@v4.do__2(topLevelClass = AddDeviceViewModel.class)
public final class AddDeviceViewModelModule {

  /**
   * The returned name must equal AddDeviceViewModel's fully qualified class name and the key used
   * in BindsModule. Otherwise the ViewModel is not found in the map.
   */
  @f4.goto_
  @h4.try__2(j4.if__2.class)
  public static final class ViewModelKeyProvider {
    @f4.this__2
    @k5.try__2
    @HiltViewModelMap.KeySet
    public static String getViewModelName() {
      return "com.norribex.device.ui.add.AddDeviceViewModel";
    }
  }

  @f4.goto_
  @h4.try__2(j4.case__2.class)
  public abstract static class BindsModule {
    /* Binds the ViewModel into the map keyed by its class name. */
    @f4.do__2
    @k5.goto_("com.norribex.device.ui.add.AddDeviceViewModel")
    @k5.new__2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AddDeviceViewModel vm);
  }
}

/*
 * Registers DeviceMeasureViewModel with the ViewModel map in two halves. One module adds the class
 * name to the key set in the activity-retained component. The other binds the injected ViewModel
 * under the same string key in the ViewModel component. The two strings must match for the key to
 * find its binding.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass=DeviceMeasureViewModel.class)
public final class DeviceMeasureViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class DeviceMeasureViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      return "com.norribex.cemhealth.ui.device.measure.bloodpressure.DeviceMeasureViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelBindingModule {
    @Binds
    @StringKey("com.norribex.cemhealth.ui.device.measure.bloodpressure.DeviceMeasureViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DeviceMeasureViewModel viewModel);
  }
}

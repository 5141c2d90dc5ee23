package com.norribex.cemhealth.ui.device.measure.bloodpressure;

import androidx.lifecycle.ViewModel;

import codegen.GeneratedFor;

import components.ActivityRetainedComponent;
import components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import di.Binds;
import di.Module;
import di.Provides;

import install.EntryPointAnnotation;

import multibindings.IntoMap;
import multibindings.IntoSet;
import multibindings.StringKey;

@GeneratedFor(topLevelClass=DeviceMeasureViewModel.class)
public final class DeviceMeasureViewModelModule {
  @Module
  @EntryPointAnnotation(ActivityRetainedComponent.class)
  public static final class DeviceMeasureViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must equal the StringKey below exactly. Only view models named in this set are created by
      // the Hilt factory.
      return "com.norribex.cemhealth.ui.device.measure.bloodpressure.DeviceMeasureViewModel";
    }
  }

  @Module
  @EntryPointAnnotation(ViewModelComponent.class)
  public static abstract class ViewModelBindingModule {
    /**
     * Puts DeviceMeasureViewModel into the view model map under its class name, so the view model
     * component creates it.
     */
    @Binds
    @StringKey("com.norribex.cemhealth.ui.device.measure.bloodpressure.DeviceMeasureViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(DeviceMeasureViewModel viewModel);
  }
}

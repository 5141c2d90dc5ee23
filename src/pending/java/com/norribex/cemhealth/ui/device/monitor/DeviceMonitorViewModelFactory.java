/*
 * Builds DeviceMonitorViewModel from the application context alone, as the qualifier metadata
 * marks it. get() resolves the context provider and calls newInstance(). Nothing is injected after
 * construction.
 */
package com.norribex.cemhealth.ui.device.monitor;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class DeviceMonitorViewModelFactory implements Factory<DeviceMonitorViewModel> {
  public final Provider<Context> contextProvider;

  public DeviceMonitorViewModelFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static DeviceMonitorViewModelFactory create(Provider<Context> contextProvider) {
    return new DeviceMonitorViewModelFactory(contextProvider);
  }

  public static DeviceMonitorViewModel newInstance(Context context) {
    return new DeviceMonitorViewModel(context);
  }

  @Override
  public DeviceMonitorViewModel get() {
    // The context is read from the provider at each call, and each call returns a new
    // DeviceMonitorViewModel.
    return newInstance(contextProvider.get());
  }
}

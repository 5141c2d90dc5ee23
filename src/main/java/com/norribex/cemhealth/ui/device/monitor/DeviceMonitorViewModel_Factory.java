/*
 * Creates DeviceMonitorViewModel objects. The factory keeps a Context provider, and each get call
 * takes a Context from it and passes it to the view model's constructor.
 */
package com.norribex.cemhealth.ui.device.monitor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceMonitorViewModel_Factory implements Factory<DeviceMonitorViewModel> {
  private final Provider<Context> contextProvider;

  public DeviceMonitorViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceMonitorViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceMonitorViewModel_Factory create(Provider<Context> contextProvider) {
    return new DeviceMonitorViewModel_Factory(contextProvider);
  }

  /**
   * Runs only the constructor and needs no factory instance, so callers can build the view model
   * from a Context they already hold.
   */
  public static DeviceMonitorViewModel newInstance(Context context) {
    return new DeviceMonitorViewModel(context);
  }
}

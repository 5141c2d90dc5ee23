/*
 * Offers DeviceMonitorViewModel_HiltModules.KeyModule.provide as a Factory of String. Every create
 * call returns one shared instance, which a holder class creates lazily.
 */
package com.norribex.cemhealth.ui.device.monitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceMonitorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeviceMonitorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(DeviceMonitorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DeviceMonitorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceMonitorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

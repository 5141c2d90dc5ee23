/*
 * Adds the DeviceMonitorViewModel key to Hilt's ViewModel key set. get() delegates to
 * provideViewModelKey(), which calls the static key method of DeviceMonitorHiltModule, and
 * create() returns one shared instance kept in a holder class.
 */
package com.norribex.cemhealth.ui.device.monitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class DeviceMonitorViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static DeviceMonitorViewModelKeySetProvider create() {
    return DeviceMonitorViewModelKeySetProviderHolder.getInstance();
  }

  public static String provideViewModelKey() {
    // Throws a NullPointerException if the module returns null, so a null key never reaches the
    // set.
    return Preconditions.checkNotNullFromProvides(DeviceMonitorHiltModule.DeviceMonitorViewModelKey.getViewModelKey());
  }

  public static final class DeviceMonitorViewModelKeySetProviderHolder {
    /**
     * Created on the first getInstance() call, when the JVM loads the holder class; the provider
     * has no state, so sharing it is harmless.
     */
    public static final DeviceMonitorViewModelKeySetProvider INSTANCE = new DeviceMonitorViewModelKeySetProvider();

    public static DeviceMonitorViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Registers DeviceMonitorViewModel with Hilt's ViewModel lookup in two parts. The binding module
 * puts the ViewModel into a string-keyed map in the ViewModel component. The key module adds the
 * same class-name string to a key set in the activity-retained component.
 */
package com.norribex.cemhealth.ui.device.monitor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = DeviceMonitorViewModel.class)
public final class DeviceMonitorHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class DeviceMonitorViewModelBinding {
    @Binds
    @StringKey("com.norribex.cemhealth.ui.device.monitor.DeviceMonitorViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bind(DeviceMonitorViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class DeviceMonitorViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getViewModelKey() {
      // Must equal the @StringKey above character for character, because the key set and the map
      // are matched only by this string.
      return "com.norribex.cemhealth.ui.device.monitor.DeviceMonitorViewModel";
    }
  }
}

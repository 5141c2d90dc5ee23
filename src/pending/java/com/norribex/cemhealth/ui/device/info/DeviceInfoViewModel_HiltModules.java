/*
 * Registers DeviceInfoViewModel for Hilt's view model lookup through two modules that share one
 * key string. BindsModule, in the view model component, maps that string to the view model.
 * KeyModule, in the activity retained component, adds the same string to the key set.
 */
package com.norribex.cemhealth.ui.device.info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeviceInfoViewModel_HiltModules {
  private DeviceInfoViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value must equal the string KeyModule.provide returns, or the map entry and
     * the key set entry will not match.
     */
    @Binds
    @IntoMap
    @StringKey("com.norribex.cemhealth.ui.device.info.DeviceInfoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DeviceInfoViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds.
      return "com.norribex.cemhealth.ui.device.info.DeviceInfoViewModel";
    }
  }
}

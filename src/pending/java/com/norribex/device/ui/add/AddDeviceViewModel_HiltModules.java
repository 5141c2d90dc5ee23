/*
 * Registers AddDeviceViewModel for Hilt's view-model lookup. BindsModule, installed in
 * ViewModelComponent, puts the view model into a map of ViewModel entries keyed by its fully
 * qualified class name. KeyModule, installed in ActivityRetainedComponent, adds that same name to
 * a set of keys. Both strings must stay identical for the lookup to find the binding.
 */
package com.norribex.device.ui.add;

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

public final class AddDeviceViewModel_HiltModules {
  private AddDeviceViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norribex.device.ui.add.AddDeviceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AddDeviceViewModel vm);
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
      // This string has to match the StringKey on binds exactly. A mismatch would leave a key with
      // no view model bound to it.
      String key = "com.norribex.device.ui.add.AddDeviceViewModel";
      return key;
    }
  }
}

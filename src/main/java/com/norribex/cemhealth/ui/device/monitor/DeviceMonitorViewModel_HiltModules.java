package com.norribex.cemhealth.ui.device.monitor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = DeviceMonitorViewModel.class)
public final class DeviceMonitorViewModel_HiltModules {
  private DeviceMonitorViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class. This key must equal the
     * one on KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DeviceMonitorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DeviceMonitorViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to the set of view model keys Hilt knows about.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DeviceMonitorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Registers TemperatureMeasureViewModel with Hilt's ViewModel creation. One module binds it into a
 * string-keyed map in the ViewModel component. The other adds the same fully qualified class name
 * to the key set in the activity-retained component.
 */
package com.norribex.cemhealth.ui.device.measure.temperature;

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

@OriginatingElement(topLevelClass = TemperatureMeasureViewModel.class)
public final class TemperatureMeasureHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class TemperatureViewModelBinding {
    /**
     * Binding an existing type instead of providing one means the map entry is built by the
     * component through TemperatureMeasureViewModelFactory.
     */
    @Binds
    @StringKey("com.norribex.cemhealth.ui.device.measure.temperature.TemperatureMeasureViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bind(TemperatureMeasureViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class TemperatureViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getViewModelKey() {
      // The key-set entry and the map key are paired only by this exact string; changing one
      // without the other breaks the lookup.
      return "com.norribex.cemhealth.ui.device.measure.temperature.TemperatureMeasureViewModel";
    }
  }
}

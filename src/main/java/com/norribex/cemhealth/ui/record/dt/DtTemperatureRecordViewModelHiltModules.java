/*
 * Registers DtTemperatureRecordViewModel with Hilt's view model lookup. ClassNameKey adds its
 * class name to a key set in the activity-retained component, and ViewModelBinding puts the view
 * model into a map in the view model component under that same name.
 */
package com.norribex.cemhealth.ui.record.dt;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Provides;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = DtTemperatureRecordViewModel.class)
public final class DtTemperatureRecordViewModelHiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ClassNameKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getViewModelClassName() {
      // Must equal the @StringKey below and the view model's fully qualified class name; if they
      // differ, Hilt cannot match the key to the map entry.
      return "com.norribex.cemhealth.ui.record.dt.DtTemperatureRecordViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelBinding {
    @Binds
    @StringKey("com.norribex.cemhealth.ui.record.dt.DtTemperatureRecordViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(DtTemperatureRecordViewModel vm);
  }
}

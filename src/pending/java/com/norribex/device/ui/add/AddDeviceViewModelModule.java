/*
 * Registers AddDeviceViewModel with Hilt's view model support in two halves. ViewModelKeyProvider
 * adds the class name to the key set in the activity-retained component. BindsModule maps the same
 * name to the instance in the view model component.
 */
package com.norribex.device.ui.add;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = AddDeviceViewModel.class)
public final class AddDeviceViewModelModule {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeyProvider {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getViewModelName() {
      // Must equal the StringKey in BindsModule character for character, or the key set and the
      // map will not match up.
      return "com.norribex.device.ui.add.AddDeviceViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /* Binds the ViewModel into the map keyed by its class name. */
    @Binds
    @StringKey("com.norribex.device.ui.add.AddDeviceViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AddDeviceViewModel vm);
  }
}

/*
 * Registers HomeViewModel with Hilt in two halves. Its class name goes into the key set in the
 * activity-retained component, and the class is bound into the ViewModel map under the same string
 * in the ViewModel component.
 */
package com.norribex.cemhealth.ui.home;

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

@OriginatingElement(
    topLevelClass = HomeViewModel.class
)
public final class HomeViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must match the StringKey on bindViewModel, or the key set names a map entry that does not
      // exist.
      return "com.norribex.cemhealth.ui.home.HomeViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBinding {
    @Binds
    @StringKey("com.norribex.cemhealth.ui.home.HomeViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(HomeViewModel viewmodel);
  }
}

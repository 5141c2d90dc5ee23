/*
 * Registers EcgAnalyseViewModel with Hilt's view-model lookup through two modules sharing one
 * string: the first binds the view model into the ViewModelComponent map under its class name, the
 * second adds that same name to the key set in the activity-retained component.
 */
package com.norribex.cemhealth.ui.analyse.ecg;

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

@OriginatingElement(topLevelClass = EcgAnalyseViewModel.class)
public final class EcgAnalyseModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class EcgViewModelBinding {
    @Binds
    @StringKey("com.norribex.cemhealth.ui.analyse.ecg.EcgAnalyseViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(EcgAnalyseViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class EcgAnalyseViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getKey() {
      // Must equal the StringKey on bindViewModel exactly, or the key set entry has no matching
      // map entry.
      return "com.norribex.cemhealth.ui.analyse.ecg.EcgAnalyseViewModel";
    }
  }
}

/*
 * Registers BreathAIAnalyseViewModel with Hilt's view-model lookup through two modules sharing one
 * string: the first binds the view model into the ViewModelComponent map under its class name, the
 * second adds that name to the key set in the activity-retained component.
 */
package com.norribex.cemhealth.ui.analyse.breath;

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

@OriginatingElement(topLevelClass = BreathAIAnalyseViewModel.class)
public final class BreathAIAnalyseViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BreathViewModelBinding {
    @Binds
    @StringKey("com.norribex.cemhealth.ui.analyse.breath.BreathAIAnalyseViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BreathAIAnalyseViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BreathAIAnalyseViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getKey() {
      // Must match the StringKey on bindViewModel exactly, or the key set entry will not find its
      // map entry.
      return "com.norribex.cemhealth.ui.analyse.breath.BreathAIAnalyseViewModel";
    }
  }
}

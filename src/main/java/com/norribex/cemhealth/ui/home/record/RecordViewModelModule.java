/*
 * Registers RecordDetailViewModel with Hilt in two halves that must agree. RecordViewModelKey adds
 * the class-name string to the key set in the activity-retained component. RecordViewModelBinding
 * puts the view model into the view-model map under that same string in the view-model component.
 */
package com.norribex.cemhealth.ui.home.record;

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

@OriginatingElement(
    topLevelClass = RecordDetailViewModel.class
)
public final class RecordViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class RecordViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String getKey() {
      // This string must match the StringKey on bindViewModel exactly, otherwise the key in the
      // set has no matching map entry.
      return "com.norribex.cemhealth.ui.home.record.RecordDetailViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class RecordViewModelBinding {
    @Binds
    @StringKey("com.norribex.cemhealth.ui.home.record.RecordDetailViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RecordDetailViewModel vm);
  }
}

/*
 * Registers MineViewModel with Hilt's view-model lookup through two nested modules. The binding
 * module, installed in ViewModelComponent, puts MineViewModel into the ViewModel map under its
 * class-name key. The key module, installed in ActivityRetainedComponent, adds the same string to
 * the key set.
 */
package com.norribex.user.ui.mine;

import androidx.lifecycle.ViewModel;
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

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = MineViewModel.class
)
public final class MineViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MineViewModelBindingModule {
    @Binds
    @StringKey("com.norribex.user.ui.mine.MineViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindMineViewModel(MineViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MineViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Must match the StringKey on bindMineViewModel character for character, since the key set
      // entry and the map entry are paired by this string.
      return "com.norribex.user.ui.mine.MineViewModel";
    }
  }
}

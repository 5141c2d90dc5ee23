/*
 * Makes UserSetViewModel discoverable by Hilt's view-model lookup. UserSetViewModelBindingModule,
 * in ViewModelComponent, binds the view model into the ViewModel map under its fully qualified
 * class name. UserSetViewModelKeyModule, in ActivityRetainedComponent, contributes that same name
 * to the key set.
 */
package com.norribex.user.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.multibindings.IntoMap;

@OriginatingElement(
    topLevelClass = UserSetViewModel.class
)
public final class UserSetViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class UserSetViewModelBindingModule {
    @Binds
    @StringKey("com.norribex.user.ui.setting.UserSetViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindUserSetViewModel(UserSetViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class UserSetViewModelKeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideViewModelKey() {
      // Kept identical to the StringKey on bindUserSetViewModel, because the key set entry and the
      // map entry are paired by this exact string.
      return "com.norribex.user.ui.setting.UserSetViewModel";
    }
  }
}

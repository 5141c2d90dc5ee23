/*
 * Makes UserSetViewModel reachable through Hilt's view model lookup: one nested module adds its
 * class-name key to a set in the activity-retained component, and the other maps that key to the
 * view model in the view model component.
 */
package com.norribex.user.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Only a namespace for the two nested modules, and the private constructor stops it from being
 * instantiated.
 */
public final class UserSetViewModel_HiltModules {
  private UserSetViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("unchecked")
    public static String provide() {
      // This string and the StringKey below must both equal the view model's fully qualified class
      // name, so a rename or move needs both changed.
      return "com.norribex.user.ui.setting.UserSetViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds generates no factory code, so the map value comes from however Dagger provides
     * UserSetViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.norribex.user.ui.setting.UserSetViewModel")
    @HiltViewModelMap
    @SuppressWarnings("unchecked")
    public abstract ViewModel binds(UserSetViewModel vm);
  }
}

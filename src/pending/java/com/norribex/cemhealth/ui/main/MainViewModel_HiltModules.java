/*
 * Registers MainViewModel with Hilt through two Dagger modules. BindsModule, installed in the view
 * model component, puts the class into a string-keyed map of ViewModel instances. KeyModule,
 * installed in the activity-retained component, adds the same string to a key set, which lists the
 * names Hilt may look up in that map.
 */
package com.norribex.cemhealth.ui.main;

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

public final class MainViewModel_HiltModules {
  /**
   * Private constructor keeps this a pure holder for the nested modules.
   */
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal both the string in KeyModule and the class's full name. Renaming or
     * moving MainViewModel requires changing both.
     */
    @Binds
    @IntoMap
    @StringKey("com.norribex.cemhealth.ui.main.MainViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * A static provider lets Dagger call it without creating a KeyModule, whose constructor is
     * private.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("ProvidesMethodOutsideOfModule")
    public static String provide() {
      return "com.norribex.cemhealth.ui.main.MainViewModel";
    }
  }
}

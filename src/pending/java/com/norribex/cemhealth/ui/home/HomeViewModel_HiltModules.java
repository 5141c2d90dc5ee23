package com.norribex.cemhealth.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the class's full name and the string in KeyModule, or lookup by name
     * finds nothing.
     */
    @Binds
    @IntoMap
    @StringKey("com.norribex.cemhealth.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same name to the key set used alongside the map above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norribex.cemhealth.ui.home.HomeViewModel";
    }
  }
}

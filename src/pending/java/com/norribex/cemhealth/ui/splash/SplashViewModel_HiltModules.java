package com.norribex.cemhealth.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule must both equal SplashViewModel's full name.
     * Moving or renaming the class requires updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.norribex.cemhealth.ui.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("ProvidesMethodOutsideOfModule")
    public static String provide() {
      return "com.norribex.cemhealth.ui.splash.SplashViewModel";
    }
  }
}

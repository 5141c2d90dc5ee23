package com.norribex.user.ui.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts AboutViewModel in the ViewModel map under its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.norribex.user.ui.about.AboutViewModel")
    public abstract ViewModel binds(AboutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the key set; the two strings must match.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.norribex.user.ui.about.AboutViewModel";
    }
  }
}

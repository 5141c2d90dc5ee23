package com.norribex.user.ui.logout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogoutViewModel_HiltModules {
  private LogoutViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("unchecked")
    public static String provide() {
      // This string and the StringKey below must both equal the view model's fully qualified class
      // name, so renaming or moving the class needs both changed.
      return "com.norribex.user.ui.logout.LogoutViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norribex.user.ui.logout.LogoutViewModel")
    @SuppressWarnings("unchecked")
    public abstract ViewModel binds(LogoutViewModel vm);
  }
}

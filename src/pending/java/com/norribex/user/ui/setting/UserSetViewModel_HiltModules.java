package com.norribex.user.ui.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserSetViewModel_HiltModules {
  private UserSetViewModel_HiltModules() {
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
      // name, so a rename or move needs both changed.
      return "com.norribex.user.ui.setting.UserSetViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.norribex.user.ui.setting.UserSetViewModel")
    @SuppressWarnings("unchecked")
    public abstract ViewModel binds(UserSetViewModel vm);
  }
}

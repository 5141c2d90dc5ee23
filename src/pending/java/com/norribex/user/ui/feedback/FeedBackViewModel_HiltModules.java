/*
 * Registers FeedBackViewModel with Hilt's ViewModel lookup. One module binds the instance into a
 * string-keyed map in the ViewModel component, and the other adds the key string to a set in the
 * activity-retained component.
 */
package com.norribex.user.ui.feedback;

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

public final class FeedBackViewModel_HiltModules {
  private FeedBackViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts FeedBackViewModel in the ViewModel map under its class name.
     */
    @Binds
    @IntoMap
    @StringKey("com.norribex.user.ui.feedback.FeedBackViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FeedBackViewModel vm);
  }

  /**
   * The provider is static, so Dagger never needs an instance of this module.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to the key set; the two strings must match.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Moving or renaming FeedBackViewModel means editing this string and the map key above.
      return "com.norribex.user.ui.feedback.FeedBackViewModel";
    }
  }
}

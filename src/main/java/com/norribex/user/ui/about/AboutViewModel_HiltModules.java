/*
 * Registers AboutViewModel with Hilt's ViewModel lookup through two Dagger modules. BindsModule,
 * in the ViewModel component, maps the class to the bound instance. KeyModule, in the
 * activity-retained component, lists the class as a known key.
 */
package com.norribex.user.ui.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = AboutViewModel.class)
public final class AboutViewModel_HiltModules {
  /**
   * Only a holder for the nested modules; the private constructor stops instances.
   */
  private AboutViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts AboutViewModel in the ViewModel map under its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AboutViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AboutViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class to the key set; the two keys must match.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AboutViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The entry's key is what this method contributes; its value is a fixed true.
      return true;
    }
  }
}

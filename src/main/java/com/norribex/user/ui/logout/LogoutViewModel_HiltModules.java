/*
 * Registers LogoutViewModel with Hilt's view model support through two nested modules. The module
 * in the activity-retained component adds the class to the key set. The module in the view model
 * component binds the constructed instance into the view model map under the same class key.
 */
package com.norribex.user.ui.logout;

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

@OriginatingElement(topLevelClass = LogoutViewModel.class)
public final class LogoutViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private LogoutViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LogoutViewModel.class)
    @HiltViewModelMap.KeySet
    @SuppressWarnings("unchecked")
    public static boolean provide() {
      // The boolean carries no data; the entry under the class key in the key set is what
      // registers the view model.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LogoutViewModel.class)
    @HiltViewModelMap
    @SuppressWarnings("unchecked")
    public abstract ViewModel binds(LogoutViewModel vm);
  }
}

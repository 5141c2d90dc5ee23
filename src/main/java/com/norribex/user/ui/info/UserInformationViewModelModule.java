/*
 * Makes UserInformationViewModel reachable through Hilt's ViewModel map. One module adds the
 * class-name key to a set in the activity-retained component. The other binds the instance into a
 * map in the ViewModel component under that same string.
 */
package com.norribex.user.ui.info;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = UserInformationViewModel.class
)
public final class UserInformationViewModelModule {
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class UserInformationViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // Must stay equal to the StringKey on bindViewModel and to the ViewModel's fully qualified
      // class name.
      return "com.norribex.user.ui.info.UserInformationViewModel";
    }
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class UserInformationViewModelBinding {
    @StringKey("com.norribex.user.ui.info.UserInformationViewModel")
    @IntoMap
    @HiltViewModelMap
    @Binds
    public abstract ViewModel bindViewModel(UserInformationViewModel viewModel);
  }
}

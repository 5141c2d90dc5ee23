/*
 * Registers FeedBackViewModel with Hilt's ViewModel lookup in two parts. The first contributes the
 * class-name key to a set in the activity-retained component. The second binds the instance into a
 * map in the ViewModel component under that same key, so the two strings must stay identical.
 */
package com.norribex.user.ui.feedback;

import androidx.lifecycle.ViewModel;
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

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = FeedBackViewModel.class
)
public final class FeedBackViewModelModule {
  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class FeedBackViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String key() {
      // Must equal the StringKey on bindViewModel below and the class's fully qualified name.
      return "com.norribex.user.ui.feedback.FeedBackViewModel";
    }
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class FeedBackViewModelBinding {
    @StringKey("com.norribex.user.ui.feedback.FeedBackViewModel")
    @IntoMap
    @HiltViewModelMap
    @Binds
    public abstract ViewModel bindViewModel(FeedBackViewModel viewModel);
  }
}

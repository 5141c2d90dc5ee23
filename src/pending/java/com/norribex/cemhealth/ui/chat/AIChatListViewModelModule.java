/*
 * Registers AIChatListViewModel with Hilt's view model lookup in two halves that must agree on one
 * string. AIChatListViewModelKey adds the class name to the key set in the imported
 * ActivityRetainedComponent. AIChatListViewModelBinding binds the view model into a string-keyed
 * map in ViewModelComponent under that same name.
 */
package com.norribex.cemhealth.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import app.route.ActivityRetainedComponent;
import app.route.ViewModelComponent;

import app.annotations.IntoMap;
import app.annotations.IntoSet;
import app.annotations.StringKey;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AIChatListViewModel.class)
public final class AIChatListViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AIChatListViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      return "com.norribex.cemhealth.ui.chat.AIChatListViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class AIChatListViewModelBinding {
    /**
     * This map key must equal the string provideKey adds to the set; if they differ, the set names
     * a view model the map cannot supply.
     */
    @Binds
    @StringKey("com.norribex.cemhealth.ui.chat.AIChatListViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AIChatListViewModel viewModel);
  }
}

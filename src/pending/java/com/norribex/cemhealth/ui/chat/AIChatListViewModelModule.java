package com.norribex.cemhealth.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import f4.Binds;
import f4.Module;
import f4.Provides;

import h4.EntryPointAnnotation;

import app.route.ActivityRetainedComponent;
import app.route.ViewModelComponent;

import app.annotations.IntoMap;
import app.annotations.IntoSet;
import app.annotations.StringKey;

import v4.GeneratedFor;

/**
 * Registers AIChatListViewModel by putting its name into the key set and binding it into the map
 * under the same string key.
 */
@GeneratedFor(topLevelClass = AIChatListViewModel.class)
public final class AIChatListViewModelModule {
  @Module
  @EntryPointAnnotation(ActivityRetainedComponent.class)
  public static final class AIChatListViewModelKey {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provideKey() {
      // Must equal the @StringKey below. If they differ, the ViewModel cannot be resolved.
      return "com.norribex.cemhealth.ui.chat.AIChatListViewModel";
    }
  }

  @Module
  @EntryPointAnnotation(ViewModelComponent.class)
  public abstract static class AIChatListViewModelBinding {
    @Binds
    @StringKey("com.norribex.cemhealth.ui.chat.AIChatListViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AIChatListViewModel viewModel);
  }
}

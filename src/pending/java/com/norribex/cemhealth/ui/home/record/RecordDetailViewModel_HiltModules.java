/*
 * Registers RecordDetailViewModel with Hilt's view model lookup. BindsModule maps the view model
 * under its fully qualified class name, and KeyModule adds that same string to a key set in the
 * activity retained component. Both strings must stay identical so the map entry and the key refer
 * to the same view model.
 */
package com.norribex.cemhealth.ui.home.record;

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

/**
 * Only a container for the two nested modules; the private constructor prevents instantiation.
 */
public final class RecordDetailViewModel_HiltModules {
  private RecordDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds RecordDetailViewModel to the ViewModel type as a map entry keyed by its class name,
     * inside the view model component.
     */
    @Binds
    @IntoMap
    @StringKey("com.norribex.cemhealth.ui.home.record.RecordDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RecordDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Supplies the matching key string for the key set; it must equal the map key above for the
     * pairing to hold.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norribex.cemhealth.ui.home.record.RecordDetailViewModel";
    }
  }
}

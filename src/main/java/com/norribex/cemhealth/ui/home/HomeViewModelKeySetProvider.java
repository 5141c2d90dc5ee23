/*
 * Stateless singleton factory that adds HomeViewModel's key string to Hilt's key set, taking it
 * from the module's provider method.
 */
package com.norribex.cemhealth.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class HomeViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static HomeViewModelKeySetProvider create() {
    // Always returns the same holder instance, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    // Throws if provideKey() returns null, so null never enters the key set.
    return Preconditions.checkNotNullFromProvides(HomeViewModelModule.ViewModelKey.provideKey());
  }

  public static final class InstanceHolder {
    public static final HomeViewModelKeySetProvider INSTANCE = new HomeViewModelKeySetProvider();

    public static HomeViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}

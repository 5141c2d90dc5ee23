/*
 * Stateless singleton factory that adds HealthHistoryViewModel's key string to Hilt's key set. The
 * key comes from the module's provider method and is null-checked as a @Provides result.
 */
package com.norribex.cemhealth.ui.health;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class HealthHistoryViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static HealthHistoryViewModelKeySetProvider create() {
    // Returns the same holder instance every time, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provideKeySet() {
    // Throws if provideKey() returns null, rather than letting null into the key set.
    return Preconditions.checkNotNullFromProvides(HealthHistoryViewModelModule.ViewModelKey.provideKey());
  }

  public static final class InstanceHolder {
    public static final HealthHistoryViewModelKeySetProvider INSTANCE = new HealthHistoryViewModelKeySetProvider();

    public static HealthHistoryViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}

/*
 * Serves, as a stateless Factory of String, the view-model key that
 * MainViewModelModule.MainViewModelKey contributes to Hilt's key set. create returns the single
 * shared instance held in InstanceHolder.
 */
package com.norribex.cemhealth.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MainViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static MainViewModelKeySet create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // The key goes through Dagger's not-null check for provided values, which throws if getKey
    // returns null.
    return Preconditions.checkNotNullFromProvides(MainViewModelModule.MainViewModelKey.getKey());
  }

  public static final class InstanceHolder {
    public static final MainViewModelKeySet INSTANCE = new MainViewModelKeySet();

    public static MainViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}

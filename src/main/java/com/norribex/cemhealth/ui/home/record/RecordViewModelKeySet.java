/*
 * Serves, as a stateless Factory of String, the view-model key that
 * RecordViewModelModule.RecordViewModelKey contributes to Hilt's key set. Because the class holds
 * no state, create returns one shared instance from InstanceHolder.
 */
package com.norribex.cemhealth.ui.home.record;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecordViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static RecordViewModelKeySet create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // The key goes through Dagger's not-null check for provided values, which throws if getKey
    // returns null.
    return Preconditions.checkNotNullFromProvides(RecordViewModelModule.RecordViewModelKey.getKey());
  }

  public static final class InstanceHolder {
    public static final RecordViewModelKeySet INSTANCE = new RecordViewModelKeySet();

    public static RecordViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Supplies the BreathAIAnalyseViewModel key to Hilt's view-model key set. get delegates to
 * provideViewModelKeys, which reads the module's getKey and throws if it returns null; create
 * always returns the single instance kept in InstanceHolder.
 */
package com.norribex.cemhealth.ui.analyse.breath;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class BreathViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKeys();
  }

  public static BreathViewModelKeySet create() {
    return InstanceHolder.getInstance();
  }

  public static String provideViewModelKeys() {
    return Preconditions.checkNotNullFromProvides(BreathAIAnalyseViewModelModule.BreathAIAnalyseViewModelKey.getKey());
  }

  /**
   * The instance is built when this holder class is first initialized, which happens the first
   * time create reaches it.
   */
  public static final class InstanceHolder {
    public static final BreathViewModelKeySet INSTANCE = new BreathViewModelKeySet();

    public static BreathViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}

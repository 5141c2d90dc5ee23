/*
 * Supplies the EcgAnalyseViewModel key to Hilt's view-model key set. get delegates to
 * provideViewModelKeys, which reads EcgAnalyseModule's getKey and throws if it returns null;
 * create always returns the single instance in InstanceHolder.
 */
package com.norribex.cemhealth.ui.analyse.ecg;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class EcgViewModelKeySet implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKeys();
  }

  public static EcgViewModelKeySet create() {
    return InstanceHolder.getInstance();
  }

  public static String provideViewModelKeys() {
    return Preconditions.checkNotNullFromProvides(EcgAnalyseModule.EcgAnalyseViewModelKey.getKey());
  }

  /**
   * INSTANCE is built when this holder class is first initialized, on the first call that reaches
   * it.
   */
  public static final class InstanceHolder {
    public static final EcgViewModelKeySet INSTANCE = new EcgViewModelKeySet();

    public static EcgViewModelKeySet getInstance() {
      return INSTANCE;
    }
  }
}

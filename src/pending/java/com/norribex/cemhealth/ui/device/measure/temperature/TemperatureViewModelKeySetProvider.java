/*
 * Contributes the TemperatureMeasureViewModel key to Hilt's ViewModel key set. get() forwards to
 * provideViewModelKey(), which reads the key module's static method, and create() hands out one
 * shared instance from a holder class.
 */
package com.norribex.cemhealth.ui.device.measure.temperature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class TemperatureViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static TemperatureViewModelKeySetProvider create() {
    return TemperatureViewModelKeySetProviderHolder.getInstance();
  }

  public static String provideViewModelKey() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // key set never receives null.
    return Preconditions.checkNotNullFromProvides(TemperatureMeasureHiltModule.TemperatureViewModelKey.getViewModelKey());
  }

  public static final class TemperatureViewModelKeySetProviderHolder {
    /**
     * Initialized once, when the holder class is first loaded by getInstance(); the provider has
     * no state, so one instance serves all callers.
     */
    public static final TemperatureViewModelKeySetProvider INSTANCE = new TemperatureViewModelKeySetProvider();

    public static TemperatureViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Factory for the string key of DeviceMeasureViewModel. get and provideKey both return
 * DeviceMeasureViewModelKey.provideViewModelKey, checked to be non-null, and create always returns
 * the one shared instance from InstanceHolder.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class DeviceMeasureViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static DeviceMeasureViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(DeviceMeasureViewModelModule.DeviceMeasureViewModelKey.provideViewModelKey());
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which happens on the first create call.
     */
    public static final DeviceMeasureViewModelKeySetProvider INSTANCE = new DeviceMeasureViewModelKeySetProvider();

    public static DeviceMeasureViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}

/*
 * Stateless factory that supplies the DeviceInfoViewModel key string for Hilt's view model key
 * set, taken from DeviceInfoViewModelModule.DeviceInfoViewModelKey.provideKey. create() always
 * returns one shared instance.
 */
package com.norribex.cemhealth.ui.device.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class DeviceInfoKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static DeviceInfoKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing key fails at once.
    return Preconditions.checkNotNullFromProvides(com.norribex.cemhealth.ui.device.info.DeviceInfoViewModelModule.DeviceInfoViewModelKey.provideKey());
  }

  public static final class InstanceHolder {
    public static final DeviceInfoKeySetProvider INSTANCE = new DeviceInfoKeySetProvider();

    public static DeviceInfoKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}

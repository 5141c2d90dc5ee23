/*
 * Dagger factory for the key-set string contributed by
 * AddDeviceViewModelModule.ViewModelKeyProvider, qualified with HiltViewModelMap.KeySet.
 */
package com.norribex.device.ui.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws if the provides method returns null, so a missing key fails
    // here instead of later.
    return Preconditions.checkNotNullFromProvides(AddDeviceViewModelModule.ViewModelKeyProvider.getViewModelName());
  }

  /**
   * Holder idiom: INSTANCE is built on first use of this class, and create always returns that one
   * stateless factory.
   */
  public static final class InstanceHolder {
    public static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    public static ViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}

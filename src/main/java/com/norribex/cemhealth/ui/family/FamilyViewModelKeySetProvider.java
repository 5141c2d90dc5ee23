/*
 * Supplies the FamilyViewModel key string for Hilt's ViewModel key set by calling the key module's
 * static method. get() delegates to provideViewModelKey(), and create() returns one shared
 * instance, which is enough because the class holds no state.
 */
package com.norribex.cemhealth.ui.family;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class FamilyViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKey();
  }

  public static FamilyViewModelKeySetProvider create() {
    return FamilyViewModelKeySetProviderHolder.getInstance();
  }

  public static String provideViewModelKey() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // the set never receives a null key.
    return Preconditions.checkNotNullFromProvides(FamilyViewModelHiltModule.FamilyViewModelKey.getViewModelKey());
  }

  public static final class FamilyViewModelKeySetProviderHolder {
    /**
     * Created on first use of the holder class; every create() call returns this same object.
     */
    public static final FamilyViewModelKeySetProvider INSTANCE = new FamilyViewModelKeySetProvider();

    public static FamilyViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}

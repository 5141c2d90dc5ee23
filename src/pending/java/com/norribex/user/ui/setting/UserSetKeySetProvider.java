/*
 * Supplies the UserSetViewModel key string under the HiltViewModelMap.KeySet qualifier. Both get()
 * and provideKeySet call UserSetViewModelKeyModule.provideViewModelKey and pass the result through
 * a non-null check. create always returns the same InstanceHolder instance.
 */
package com.norribex.user.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserSetKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static UserSetKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // checkNotNullFromProvides throws if the @Provides method returns null, instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(UserSetViewModelModule.UserSetViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    public static final UserSetKeySetProvider INSTANCE = new UserSetKeySetProvider();

    public static UserSetKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}

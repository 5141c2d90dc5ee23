/*
 * Supplies the UserInformationViewModel key string to the HiltViewModelMap.KeySet binding. get()
 * delegates to the module's key(), and checkNotNullFromProvides throws if the result is null.
 */
package com.norribex.user.ui.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
@DaggerGenerated
public final class UserInformationKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static UserInformationKeySetProvider create() {
    // Returns the same shared holder instance on every call, since the factory has no state.
    return KeySetHolder.getInstance();
  }

  public static String provideKeySet() {
    // key() returns a constant string, so this check passes unless key() is changed to return
    // null.
    return Preconditions.checkNotNullFromProvides(UserInformationViewModelModule.UserInformationViewModelKey.key());
  }

  public static final class KeySetHolder {
    public static final UserInformationKeySetProvider INSTANCE = new UserInformationKeySetProvider();

    public static UserInformationKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}

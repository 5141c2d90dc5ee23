/*
 * Presents the value of UserSetViewModel_HiltModules.KeyModule.provide through a Dagger factory,
 * reusing one factory instance that is created lazily on the first call to create.
 */
package com.norribex.user.ui.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserSetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method throws at once.
    return Preconditions.checkNotNullFromProvides(UserSetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserSetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

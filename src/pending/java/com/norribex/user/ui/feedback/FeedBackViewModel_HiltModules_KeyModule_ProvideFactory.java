/*
 * Stateless Dagger factory for the key value of FeedBackViewModel_HiltModules.KeyModule; provide()
 * calls that method and checks the result with checkNotNullFromProvides, which throws on null.
 */
package com.norribex.user.ui.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedBackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeedBackViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * One shared instance, built lazily by the holder on the first create() call.
   */
  private static final class InstanceHolder {
    private static final FeedBackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedBackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Dagger factory for the key string contributed by RecordDetailViewModel_HiltModules.KeyModule; it
 * has no state, so one shared instance serves every caller.
 */
package com.norribex.cemhealth.ui.home.record;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same holder instance rather than creating a new factory.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Passes the module's return value through a not-null check, so a null key fails here instead
    // of entering the key set.
    return Preconditions.checkNotNullFromProvides(RecordDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class, so the single instance is created on first use of create through class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the FeedBackViewModel key string to the HiltViewModelMap.KeySet binding. get()
 * delegates to the module's key() and passes the result through checkNotNullFromProvides, which
 * rejects null.
 */
package com.norribex.user.ui.feedback;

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
public final class FeedBackKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static FeedBackKeySetProvider create() {
    // Always returns the single holder instance, because the factory keeps no state.
    return KeySetHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(FeedBackViewModelModule.FeedBackViewModelKey.key());
  }

  /**
   * The instance is created when this nested holder is first used, not when the outer class loads.
   */
  public static final class KeySetHolder {
    public static final FeedBackKeySetProvider INSTANCE = new FeedBackKeySetProvider();

    public static FeedBackKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}

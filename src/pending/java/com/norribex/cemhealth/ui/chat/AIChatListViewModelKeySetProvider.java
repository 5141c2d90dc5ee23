/*
 * Factory that supplies the AIChatListViewModel key string for Hilt's view model key set,
 * delegating to AIChatListViewModelModule.AIChatListViewModelKey.provideKey. It holds no state, so
 * create() always returns one shared instance.
 */
package com.norribex.cemhealth.ui.chat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class AIChatListViewModelKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static AIChatListViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // bad key fails at once.
    return Preconditions.checkNotNullFromProvides(com.norribex.cemhealth.ui.chat.AIChatListViewModelModule.AIChatListViewModelKey.provideKey());
  }

  public static final class InstanceHolder {
    public static final AIChatListViewModelKeySetProvider INSTANCE = new AIChatListViewModelKeySetProvider();

    public static AIChatListViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}

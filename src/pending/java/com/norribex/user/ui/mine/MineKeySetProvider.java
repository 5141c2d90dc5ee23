/*
 * Exposes the MineViewModel key string as a Factory<String> qualified with
 * HiltViewModelMap.KeySet. get() and provideKeySet both delegate to MineViewModelKeyModule and
 * reject a null result. create returns one shared instance from InstanceHolder.
 */
package com.norribex.user.ui.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MineKeySetProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static MineKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    return Preconditions.checkNotNullFromProvides(MineViewModelModule.MineViewModelKeyModule.provideViewModelKey());
  }

  public static final class InstanceHolder {
    /**
     * The factory holds no state, so a single instance suffices; the JVM creates it when
     * InstanceHolder is first used.
     */
    public static final MineKeySetProvider INSTANCE = new MineKeySetProvider();

    public static MineKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}

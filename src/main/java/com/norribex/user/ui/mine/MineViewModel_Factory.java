package com.norribex.user.ui.mine;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<Context> contextProvider;

  public MineViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MineViewModel get() {
    // Each get() asks for a Context and builds a new MineViewModel; this factory keeps no
    // instance.
    return newInstance(contextProvider.get());
  }

  public static MineViewModel_Factory create(Provider<Context> contextProvider) {
    return new MineViewModel_Factory(contextProvider);
  }

  public static MineViewModel newInstance(Context context) {
    return new MineViewModel(context);
  }
}

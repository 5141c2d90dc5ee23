/*
 * Creates SplashViewModel objects from an Android Context. get() gets the Context through the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package com.norribex.cemhealth.ui.splash;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Context> contextProvider;

  public SplashViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashViewModel get() {
    // Every call returns a new view model, and nothing is held here between calls.
    return newInstance(contextProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Context> contextProvider) {
    return new SplashViewModel_Factory(contextProvider);
  }

  public static SplashViewModel newInstance(Context context) {
    return new SplashViewModel(context);
  }
}

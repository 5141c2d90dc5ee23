/*
 * Builds LogoutViewModel instances for Dagger. get asks the context provider for a Context on
 * every call and passes it to newInstance, which calls the constructor directly, so each call
 * yields a new view model.
 */
package com.norribex.user.ui.logout;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<Context> contextProvider;

  public LogoutViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Nothing is cached here; scoping, if any, is decided by whoever holds this factory.
    return newInstance(contextProvider.get());
  }

  public static LogoutViewModel_Factory create(Provider<Context> contextProvider) {
    return new LogoutViewModel_Factory(contextProvider);
  }

  public static LogoutViewModel newInstance(Context context) {
    return new LogoutViewModel(context);
  }
}

/*
 * Supplies AddHeaderInterceptor for Dagger. Each get takes a Context from its provider, passes it
 * to NetworkModule.INSTANCE.provideHeaderInterceptor, and rejects a null result.
 */
package com.norribex.core.di;

import android.content.Context;

import com.norribex.core.http.AddHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideHeaderInterceptorFactory implements Factory<AddHeaderInterceptor> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideHeaderInterceptorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AddHeaderInterceptor get() {
    return provideHeaderInterceptor(contextProvider.get());
  }

  // Unlike the stateless factory pattern, a new factory is made per create call, because each one
  // must hold its own context provider.
  public static NetworkModule_ProvideHeaderInterceptorFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideHeaderInterceptorFactory(contextProvider);
  }

  public static AddHeaderInterceptor provideHeaderInterceptor(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHeaderInterceptor(context));
  }
}

/*
 * Builds ApiService for Dagger from a logging interceptor and a header interceptor. get pulls one
 * value from each provider, in that order, and passes both to
 * NetworkModule.INSTANCE.provideApiService, rejecting a null result. Nothing is cached here, so
 * each get calls the module method again, and any reuse depends on how the caller scopes the
 * result.
 */
package com.norribex.core.di;

import com.norribex.core.data.http.ApiService;
import com.norribex.core.http.AddHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  // Providers are read lazily on every get rather than at construction, so their values can come
  // from bindings set up later.
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AddHeaderInterceptor> addHeaderInterceptorProvider;

  public NetworkModule_ProvideApiServiceFactory(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AddHeaderInterceptor> addHeaderInterceptorProvider) {
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.addHeaderInterceptorProvider = addHeaderInterceptorProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(loggingInterceptorProvider.get(), addHeaderInterceptorProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AddHeaderInterceptor> addHeaderInterceptorProvider) {
    return new NetworkModule_ProvideApiServiceFactory(loggingInterceptorProvider, addHeaderInterceptorProvider);
  }

  // Static path for callers that already hold both interceptors, skipping the providers; the null
  // check still applies.
  public static ApiService provideApiService(HttpLoggingInterceptor loggingInterceptor,
      AddHeaderInterceptor addHeaderInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(loggingInterceptor, addHeaderInterceptor));
  }
}

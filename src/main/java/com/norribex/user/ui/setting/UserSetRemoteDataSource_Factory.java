/*
 * Supplies UserSetRemoteDataSource instances built around the ApiService taken from its provider.
 * get fetches the service on each call and newInstance calls the constructor.
 */
package com.norribex.user.ui.setting;

import com.norribex.core.data.http.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserSetRemoteDataSource_Factory implements Factory<UserSetRemoteDataSource> {
  private final Provider<ApiService> apiServiceProvider;

  public UserSetRemoteDataSource_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public UserSetRemoteDataSource get() {
    // No instance is kept; every call makes a new data source.
    return newInstance(apiServiceProvider.get());
  }

  public static UserSetRemoteDataSource_Factory create(Provider<ApiService> apiServiceProvider) {
    return new UserSetRemoteDataSource_Factory(apiServiceProvider);
  }

  public static UserSetRemoteDataSource newInstance(ApiService apiService) {
    return new UserSetRemoteDataSource(apiService);
  }
}

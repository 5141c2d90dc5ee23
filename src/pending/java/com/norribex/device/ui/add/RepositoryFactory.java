/*
 * Dagger factory that builds an AddDeviceRemoteDataSource from the UserApi supplied by
 * repositoryProvider.
 */
package com.norribex.device.ui.add;

import api.UserApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RepositoryFactory implements Factory<AddDeviceRemoteDataSource> {
  public final Provider<UserApi> repositoryProvider;

  public RepositoryFactory(Provider<UserApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddDeviceRemoteDataSource get() {
    // No scoping is applied here: each get call asks the provider again and constructs a new data
    // source.
    return newInstance(repositoryProvider.get());
  }

  public static RepositoryFactory create(Provider<UserApi> repositoryProvider) {
    return new RepositoryFactory(repositoryProvider);
  }

  /**
   * Static path for when a UserApi is already at hand, bypassing the provider.
   */
  public static AddDeviceRemoteDataSource newInstance(UserApi repository) {
    return new AddDeviceRemoteDataSource(repository);
  }
}

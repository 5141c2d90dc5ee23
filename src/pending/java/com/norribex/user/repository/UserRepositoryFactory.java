package com.norribex.user.repository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

/**
 * Builds a LoginRepository on top of a UserRepository, which the field name calls the remote data
 * source.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UserRepositoryFactory implements Factory<LoginRepository> {
  public final e6.for__2<UserRepository> remoteDataSourceProvider;

  public UserRepositoryFactory(e6.for__2<UserRepository> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    // Every call makes a new LoginRepository with whatever the provider returns at that moment.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static UserRepositoryFactory create(e6.for__2<UserRepository> remoteDataSourceProvider) {
    return new UserRepositoryFactory(remoteDataSourceProvider);
  }

  public static LoginRepository newInstance(UserRepository remoteDataSource) {
    return new LoginRepository(remoteDataSource);
  }
}

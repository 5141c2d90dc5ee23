/*
 * Dagger factory for LoginRepository: get() takes a UserRepository from the held provider and
 * wraps it in a new LoginRepository each time, keeping none.
 */
package com.norribex.user.repository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UserRepositoryFactory implements Factory<LoginRepository> {
  /**
   * Yields the UserRepository that becomes LoginRepository's only constructor argument.
   */
  public final Provider<UserRepository> remoteDataSourceProvider;

  public UserRepositoryFactory(Provider<UserRepository> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static UserRepositoryFactory create(Provider<UserRepository> remoteDataSourceProvider) {
    return new UserRepositoryFactory(remoteDataSourceProvider);
  }

  public static LoginRepository newInstance(UserRepository remoteDataSource) {
    return new LoginRepository(remoteDataSource);
  }
}

/*
 * Dagger factory that builds a UserInfoLocalSource around a UserInfoDao. Each get() asks the DAO
 * provider and constructs a new source, and no scope is recorded, so nothing is cached here.
 */
package com.norribex.user.ui.info;

import com.norribex.dblibrary.dao.UserInfoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UserInfoLocalSourceFactory implements Factory<UserInfoLocalSource> {
  public final Provider<UserInfoDao> userInfoDaoProvider;

  public UserInfoLocalSourceFactory(Provider<UserInfoDao> userInfoDaoProvider) {
    this.userInfoDaoProvider = userInfoDaoProvider;
  }

  @Override
  public UserInfoLocalSource get() {
    return newInstance(userInfoDaoProvider.get());
  }

  public static UserInfoLocalSourceFactory create(Provider<UserInfoDao> userInfoDaoProvider) {
    return new UserInfoLocalSourceFactory(userInfoDaoProvider);
  }

  /**
   * Static path for callers that already hold a DAO, which bypasses the provider entirely.
   */
  public static UserInfoLocalSource newInstance(UserInfoDao userInfoDao) {
    return new UserInfoLocalSource(userInfoDao);
  }
}

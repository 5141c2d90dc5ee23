/*
 * Supplies a UserInfoLocalDataSource over a UserInfoDao: get pulls the DAO from its provider and
 * newInstance passes it to the constructor. No scope is declared and a new object is constructed
 * on each get; this is the type BreathUserInfoRepositoryFactory expects as its local source.
 */
package com.norribex.cemhealth.ui.analyse.breath;

import com.norribex.dblibrary.dao.UserInfoDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class UserInfoLocalSourceFactory implements Factory<UserInfoLocalDataSource> {
  public final Provider<UserInfoDao> userInfoDaoProvider;

  public UserInfoLocalSourceFactory(Provider<UserInfoDao> userInfoDaoProvider) {
    this.userInfoDaoProvider = userInfoDaoProvider;
  }

  @Override
  public UserInfoLocalDataSource get() {
    return newInstance(userInfoDaoProvider.get());
  }

  public static UserInfoLocalSourceFactory create(Provider<UserInfoDao> userInfoDaoProvider) {
    return new UserInfoLocalSourceFactory(userInfoDaoProvider);
  }

  public static UserInfoLocalDataSource newInstance(UserInfoDao userInfoDao) {
    return new UserInfoLocalDataSource(userInfoDao);
  }
}

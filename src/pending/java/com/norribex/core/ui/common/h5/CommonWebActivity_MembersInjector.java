/*
 * Injects the activity's mUserInfoRepository field from a provider. injectMembers pulls a value
 * from the provider on each call and passes it to the static setter. The setter writes the field
 * directly, so the field must not be private.
 */
package com.norribex.core.ui.common.h5;

import com.norribex.core.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonWebActivity_MembersInjector implements MembersInjector<CommonWebActivity> {
  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  public CommonWebActivity_MembersInjector(
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<CommonWebActivity> create(
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new CommonWebActivity_MembersInjector(mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(CommonWebActivity instance) {
    injectMUserInfoRepository(instance, mUserInfoRepositoryProvider.get());
  }

  public static void injectMUserInfoRepository(CommonWebActivity instance,
      UserInfoRepository mUserInfoRepository) {
    instance.mUserInfoRepository = mUserInfoRepository;
  }
}

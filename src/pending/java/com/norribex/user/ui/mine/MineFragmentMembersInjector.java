package com.norribex.user.ui.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.inject2.for__2;

import f4.else__2;

import repository.AppInfoRepository;

/**
 * MineFragment is created by the system, so its repository field is set after construction instead
 * of passed in.
 */
@QualifierMetadata
@DaggerGenerated
public final class MineFragmentMembersInjector implements else__2<MineFragment> {
  public final for__2<AppInfoRepository> appInfoRepositoryProvider;

  public MineFragmentMembersInjector(for__2<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static else__2<MineFragment> create(
      for__2<AppInfoRepository> appInfoRepositoryProvider) {
    return new MineFragmentMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * This is a direct field write, so MineFragment.appInfoRepository must stay non-private under
   * this name.
   */
  @InjectedFieldSignature("com.norribex.user.ui.mine.MineFragment.appInfoRepository")
  public static void injectAppInfoRepository(MineFragment instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

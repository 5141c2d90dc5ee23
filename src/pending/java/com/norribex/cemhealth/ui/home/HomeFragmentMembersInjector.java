package com.norribex.cemhealth.ui.home;

import appinfo.AppInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.inject2.for__2;

import f4.else__2;

/**
 * Assigns HomeFragment.appInfoRepository from the provider each time injectMembers runs.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentMembersInjector implements else__2<HomeFragment> {
  public final for__2<AppInfoRepository> appInfoRepositoryProvider;

  public HomeFragmentMembersInjector(for__2<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static else__2<HomeFragment> create(
      for__2<AppInfoRepository> appInfoRepositoryProvider) {
    return new HomeFragmentMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.home.HomeFragment.appInfoRepository")
  public static void injectAppInfoRepository(HomeFragment instance,
      AppInfoRepository appInfoRepository) {
    // Direct field write, so appInfoRepository must stay non-private and match the signature
    // string.
    instance.appInfoRepository = appInfoRepository;
  }
}

package com.norribex.cemhealth.ui.ai;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.public__2;

import app.inject2.for__2;

import f4.else__2;

import repository.AppInfoRepository;

@public__2
@dagger.internal.try__2
public final class AIChatFragmentMembersInjector implements else__2<AIChatFragment> {
  public final for__2<AppInfoRepository> appInfoRepositoryProvider;

  public AIChatFragmentMembersInjector(for__2<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static else__2<AIChatFragment> create(
      for__2<AppInfoRepository> appInfoRepositoryProvider) {
    return new AIChatFragmentMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(AIChatFragment instance) {
    // Calls get() once per injected instance, so each fragment receives whatever the provider
    // returns at that moment.
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.ai.AIChatFragment.appInfoRepository")
  public static void injectAppInfoRepository(AIChatFragment instance, AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

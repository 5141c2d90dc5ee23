package com.norribex.cemhealth.ui.home;

import appinfo.AppInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.inject2.for__2;

import f4.else__2;

/**
 * Sets both repository fields on HomeViewModel; HomeViewModelFactory reuses the static setters
 * after construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModelMembersInjector implements else__2<HomeViewModel> {
  public final for__2<HomeRepository> homeRepositoryProvider;

  public final for__2<AppInfoRepository> appInfoRepositoryProvider;

  public HomeViewModelMembersInjector(for__2<HomeRepository> homeRepositoryProvider,
      for__2<AppInfoRepository> appInfoRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static else__2<HomeViewModel> create(
      for__2<HomeRepository> homeRepositoryProvider,
      for__2<AppInfoRepository> appInfoRepositoryProvider) {
    return new HomeViewModelMembersInjector(homeRepositoryProvider, appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // homeRepository is set first; if a provider throws, later fields stay unset.
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * Direct field writes, so both fields must stay non-private and keep the names in their
   * signature strings.
   */
  @InjectedFieldSignature("com.norribex.cemhealth.ui.home.HomeViewModel.homeRepository")
  public static void injectHomeRepository(HomeViewModel instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.home.HomeViewModel.appInfoRepository")
  public static void injectAppInfoRepository(HomeViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

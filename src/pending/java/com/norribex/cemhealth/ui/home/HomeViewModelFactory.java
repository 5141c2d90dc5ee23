package com.norribex.cemhealth.ui.home;

import android.content.Context;

import appinfo.AppInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.inject2.for__2;

/**
 * Builds HomeViewModel; the Context comes from the provider qualified as the application context.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  public final for__2<Context> contextProvider;

  public final for__2<HomeRepository> homeRepositoryProvider;

  public final for__2<AppInfoRepository> appInfoRepositoryProvider;

  public HomeViewModelFactory(for__2<Context> contextProvider,
      for__2<HomeRepository> homeRepositoryProvider,
      for__2<AppInfoRepository> appInfoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Only the context goes to the constructor, so neither repository is set inside
    // HomeViewModel's constructor or initializers.
    HomeViewModel instance = newInstance(contextProvider.get());
    // homeRepository is set before appInfoRepository, the same order injectMembers uses.
    HomeViewModelMembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    HomeViewModelMembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    return instance;
  }

  public static HomeViewModelFactory create(for__2<Context> contextProvider,
      for__2<HomeRepository> homeRepositoryProvider,
      for__2<AppInfoRepository> appInfoRepositoryProvider) {
    return new HomeViewModelFactory(contextProvider, homeRepositoryProvider, appInfoRepositoryProvider);
  }

  public static HomeViewModel newInstance(Context context) {
    return new HomeViewModel(context);
  }
}

/*
 * Dagger factory for HomeViewModel. It constructs the ViewModel with the application context and
 * then assigns the home and app-info repository fields through HomeViewModelMembersInjector.
 */
package com.norribex.cemhealth.ui.home;

import android.content.Context;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the ApplicationContext qualifier for the context parameter, so an activity context is
 * never passed in.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<HomeRepository> homeRepositoryProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public HomeViewModelFactory(Provider<Context> contextProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The constructor runs before either field is injected, so HomeViewModel's constructor cannot
    // rely on homeRepository or appInfoRepository.
    HomeViewModel instance = newInstance(contextProvider.get());
    HomeViewModelMembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    HomeViewModelMembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    return instance;
  }

  public static HomeViewModelFactory create(Provider<Context> contextProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new HomeViewModelFactory(contextProvider, homeRepositoryProvider, appInfoRepositoryProvider);
  }

  /**
   * Does no field injection; a ViewModel built only here has both repository fields unassigned.
   */
  public static HomeViewModel newInstance(Context context) {
    return new HomeViewModel(context);
  }
}

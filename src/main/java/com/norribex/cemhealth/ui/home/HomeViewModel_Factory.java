/*
 * Builds a HomeViewModel in two steps: the constructor takes only a Context, and the home and app
 * info repositories are then set as fields through HomeViewModel_MembersInjector. Each dependency
 * comes from its own provider on every get call, so each call yields a fresh view model whose two
 * repository fields are set only once both injector calls in get have run.
 */
package com.norribex.cemhealth.ui.home;

import android.content.Context;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Construction must come first because the field writes below need an existing instance to
    // write into.
    HomeViewModel instance = newInstance(contextProvider.get());
    // Reuses the injector's static setters rather than writing the fields here; the home
    // repository is set before the app info repository.
    HomeViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    HomeViewModel_MembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new HomeViewModel_Factory(contextProvider, homeRepositoryProvider, appInfoRepositoryProvider);
  }

  /**
   * Creates the instance with its Context only, so a caller using this method must set both
   * repository fields itself, as get does.
   */
  public static HomeViewModel newInstance(Context context) {
    return new HomeViewModel(context);
  }
}

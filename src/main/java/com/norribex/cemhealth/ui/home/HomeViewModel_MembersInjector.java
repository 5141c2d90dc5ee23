/*
 * Sets the homeRepository and appInfoRepository fields of an already built HomeViewModel.
 * injectMembers draws one value from each provider and hands it to the two static setters, which
 * HomeViewModel_Factory also calls directly right after constructing a view model.
 */
package com.norribex.cemhealth.ui.home;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public HomeViewModel_MembersInjector(Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new HomeViewModel_MembersInjector(homeRepositoryProvider, appInfoRepositoryProvider);
  }

  /**
   * Fetches values from both providers on every call and overwrites both fields, so injecting the
   * same view model again replaces the earlier repositories.
   */
  @Override
  public void injectMembers(HomeViewModel instance) {
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so homeRepository must stay visible from this package; a null
   * argument is stored as is.
   */
  public static void injectHomeRepository(HomeViewModel instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  /**
   * Same direct field write for appInfoRepository, with no null check.
   */
  public static void injectAppInfoRepository(HomeViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

/*
 * Fills the homeRepository and appInfoRepository fields of a HomeViewModel from two providers.
 * HomeViewModelFactory calls the static injectors directly after construction, in the same order
 * as injectMembers.
 */
package com.norribex.cemhealth.ui.home;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class HomeViewModelMembersInjector implements MembersInjector<HomeViewModel> {
  public final Provider<HomeRepository> homeRepositoryProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public HomeViewModelMembersInjector(Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new HomeViewModelMembersInjector(homeRepositoryProvider, appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Each call takes fresh values from both providers; the home repository is assigned first,
    // then app info.
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * Names the target field. The assignment is direct, so the field must stay visible to this
   * package.
   */
  @InjectedFieldSignature("com.norribex.cemhealth.ui.home.HomeViewModel.homeRepository")
  public static void injectHomeRepository(HomeViewModel instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }

  /**
   * Same direct assignment for the app-info field; the annotation records which field it fills.
   */
  @InjectedFieldSignature("com.norribex.cemhealth.ui.home.HomeViewModel.appInfoRepository")
  public static void injectAppInfoRepository(HomeViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

/*
 * Injects the appInfoRepository field of a HomeFragment. injectMembers takes one repository from
 * its provider and stores it through the static setter, which callers can also invoke directly
 * with a repository of their own.
 */
package com.norribex.cemhealth.ui.home;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public HomeFragment_MembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new HomeFragment_MembersInjector(appInfoRepositoryProvider);
  }

  /**
   * Draws a repository on every call, so repeated injection overwrites the field with whatever the
   * provider returns at that moment.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * Direct field write; the field must be reachable from this package, and null is stored
   * unchecked.
   */
  public static void injectAppInfoRepository(HomeFragment instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

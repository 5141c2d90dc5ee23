/*
 * Fills HomeFragment's appInfoRepository field: the constructor or create stores a provider, and
 * each injectMembers call asks that provider for a repository and passes it to the static
 * injectAppInfoRepository, which writes the field directly.
 */
package com.norribex.cemhealth.ui.home;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Assigns HomeFragment.appInfoRepository from the provider each time injectMembers runs.
 */
@QualifierMetadata
@DaggerGenerated
public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Queried once per injectMembers call, so whether repeated injections share one repository
   * depends on how the provider is bound.
   */
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public HomeFragmentMembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new HomeFragmentMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null instance throws NullPointerException at the field write, only after the provider has
    // already been called.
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

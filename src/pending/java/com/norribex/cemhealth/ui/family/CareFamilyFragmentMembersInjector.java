/*
 * Lets Dagger set the repository field on a CareFamilyFragment instance that already exists.
 * injectMembers pulls one value from the provider and hands it to the static
 * injectAppInfoRepository, which does the single field assignment. Callers that already hold a
 * repository can call the static method directly and skip the provider.
 */
package com.norribex.cemhealth.ui.family;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets appInfoRepository on an existing CareFamilyFragment. Each injectMembers call gets a value
 * from the provider again.
 */
@QualifierMetadata
@DaggerGenerated
public final class CareFamilyFragmentMembersInjector implements MembersInjector<CareFamilyFragment> {
  /**
   * Read on each injection, so the provider decides whether fragments share one repository.
   */
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public CareFamilyFragmentMembersInjector(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<CareFamilyFragment> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new CareFamilyFragmentMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(CareFamilyFragment instance) {
    // No null check here: whatever the provider returns is written to the field.
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * Direct field write, so appInfoRepository must stay accessible from this package.
   */
  @InjectedFieldSignature("com.norribex.cemhealth.ui.family.CareFamilyFragment.appInfoRepository")
  public static void injectAppInfoRepository(CareFamilyFragment instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

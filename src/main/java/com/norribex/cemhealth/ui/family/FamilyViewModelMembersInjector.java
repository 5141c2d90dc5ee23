/*
 * Writes a FamilyRepository into the familyRepository field of a FamilyViewModel. injectMembers
 * fetches the repository from the provider. The static injectFamilyRepository lets
 * FamilyViewModelFactory set the field directly after construction.
 */
package com.norribex.cemhealth.ui.family;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FamilyViewModelMembersInjector implements MembersInjector<FamilyViewModel> {
  public final Provider<FamilyRepository> familyRepositoryProvider;

  public FamilyViewModelMembersInjector(Provider<FamilyRepository> familyRepositoryProvider) {
    this.familyRepositoryProvider = familyRepositoryProvider;
  }

  public static MembersInjector<FamilyViewModel> create(
      Provider<FamilyRepository> familyRepositoryProvider) {
    return new FamilyViewModelMembersInjector(familyRepositoryProvider);
  }

  @Override
  public void injectMembers(FamilyViewModel instance) {
    // The provider is queried on every call, so injecting the same instance twice replaces the
    // repository with whatever the provider returns then.
    injectFamilyRepository(instance, familyRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.family.FamilyViewModel.familyRepository")
  public static void injectFamilyRepository(FamilyViewModel instance,
      FamilyRepository familyRepository) {
    // A direct field write, which requires the field to be non-final and reachable from this
    // package; any earlier value is overwritten.
    instance.familyRepository = familyRepository;
  }
}

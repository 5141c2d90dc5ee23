/*
 * Assembles FamilyRepository from a remote part, typed FamilyRepository2, and a
 * FamilyLocalRepository, each taken from its own provider. The scope metadata records the
 * ViewModelScoped scope. get() itself builds a new repository on each call, so any sharing within
 * one ViewModel scope is done by the component that owns this factory.
 */
package com.norribex.cemhealth.ui.family;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@DaggerGenerated
public final class FamilyRepositoryFactory implements Factory<FamilyRepository> {
  public final Provider<FamilyRepository2> familyRemoteRepositoryProvider;

  public final Provider<FamilyLocalRepository> familyLocalRepositoryProvider;

  /**
   * Both providers are stored as given and not called here, so building the factory creates no
   * repositories.
   */
  public FamilyRepositoryFactory(Provider<FamilyRepository2> familyRemoteRepositoryProvider,
      Provider<FamilyLocalRepository> familyLocalRepositoryProvider) {
    this.familyRemoteRepositoryProvider = familyRemoteRepositoryProvider;
    this.familyLocalRepositoryProvider = familyLocalRepositoryProvider;
  }

  public static FamilyRepositoryFactory create(
      Provider<FamilyRepository2> familyRemoteRepositoryProvider,
      Provider<FamilyLocalRepository> familyLocalRepositoryProvider) {
    return new FamilyRepositoryFactory(familyRemoteRepositoryProvider, familyLocalRepositoryProvider);
  }

  public static FamilyRepository newInstance(FamilyRepository2 familyRemoteRepository,
      FamilyLocalRepository familyLocalRepository) {
    return new FamilyRepository(familyRemoteRepository, familyLocalRepository);
  }

  @Override
  public FamilyRepository get() {
    // Each get() resolves the remote provider first and then the local one, and passes them to the
    // constructor in that order.
    return newInstance(familyRemoteRepositoryProvider.get(), familyLocalRepositoryProvider.get());
  }
}

/*
 * Builds FamilyViewModel in two steps. The constructor receives the application context, which the
 * qualifier metadata marks as such. The FamilyRepository is then written into its field through
 * FamilyViewModelMembersInjector.
 */
package com.norribex.cemhealth.ui.family;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class FamilyViewModelFactory implements Factory<FamilyViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<FamilyRepository> familyRepositoryProvider;

  public FamilyViewModelFactory(Provider<Context> contextProvider,
      Provider<FamilyRepository> familyRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.familyRepositoryProvider = familyRepositoryProvider;
  }

  public static FamilyViewModelFactory create(Provider<Context> contextProvider,
      Provider<FamilyRepository> familyRepositoryProvider) {
    return new FamilyViewModelFactory(contextProvider, familyRepositoryProvider);
  }

  /**
   * Takes only the context; the repository is not a constructor argument, which is why get()
   * injects it separately.
   */
  public static FamilyViewModel newInstance(Context context) {
    return new FamilyViewModel(context);
  }

  @Override
  public FamilyViewModel get() {
    FamilyViewModel instance = newInstance(contextProvider.get());
    // Field injection runs after construction, so the FamilyViewModel constructor runs before
    // familyRepository is assigned and must not rely on it.
    FamilyViewModelMembersInjector.injectFamilyRepository(instance, familyRepositoryProvider.get());
    return instance;
  }
}

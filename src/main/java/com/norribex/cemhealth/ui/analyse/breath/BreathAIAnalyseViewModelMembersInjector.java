/*
 * Assigns the repository field of a BreathAIAnalyseViewModel. The static injectRepository does the
 * assignment and is also called directly by BreathAIAnalyseViewModelFactory.get right after
 * construction; injectMembers is the same step fed from this injector's own provider.
 */
package com.norribex.cemhealth.ui.analyse.breath;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BreathAIAnalyseViewModelMembersInjector implements MembersInjector<BreathAIAnalyseViewModel> {
  public final Provider<BreathAIAnalyseRepository> repositoryProvider;

  public BreathAIAnalyseViewModelMembersInjector(
      Provider<BreathAIAnalyseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BreathAIAnalyseViewModel> create(
      Provider<BreathAIAnalyseRepository> repositoryProvider) {
    return new BreathAIAnalyseViewModelMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BreathAIAnalyseViewModel instance) {
    // Takes one repository from the provider per call, so a second injectMembers on the same
    // instance overwrites the field with whatever the provider returns then.
    injectRepository(instance, repositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.analyse.breath.BreathAIAnalyseViewModel.repository")
  public static void injectRepository(BreathAIAnalyseViewModel instance,
      BreathAIAnalyseRepository repository) {
    instance.repository = repository;
  }
}

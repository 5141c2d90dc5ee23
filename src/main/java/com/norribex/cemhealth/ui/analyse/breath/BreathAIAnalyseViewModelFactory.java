/*
 * Builds a BreathAIAnalyseViewModel in two steps: the constructor receives the application
 * Context, then BreathAIAnalyseViewModelMembersInjector assigns the repository field. create only
 * wraps both providers, and newInstance on its own yields a view model whose repository has not
 * been set.
 */
package com.norribex.cemhealth.ui.analyse.breath;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BreathAIAnalyseViewModelFactory implements Factory<BreathAIAnalyseViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<BreathAIAnalyseRepository> repositoryProvider;

  public BreathAIAnalyseViewModelFactory(Provider<Context> contextProvider,
      Provider<BreathAIAnalyseRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BreathAIAnalyseViewModel get() {
    // The constructor runs before the repository is assigned on the next line, so nothing the view
    // model does during construction can rely on that field.
    BreathAIAnalyseViewModel instance = newInstance(contextProvider.get());
    BreathAIAnalyseViewModelMembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static BreathAIAnalyseViewModelFactory create(Provider<Context> contextProvider,
      Provider<BreathAIAnalyseRepository> repositoryProvider) {
    return new BreathAIAnalyseViewModelFactory(contextProvider, repositoryProvider);
  }

  public static BreathAIAnalyseViewModel newInstance(Context context) {
    return new BreathAIAnalyseViewModel(context);
  }
}

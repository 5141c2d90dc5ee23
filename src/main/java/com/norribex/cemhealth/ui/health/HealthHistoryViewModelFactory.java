/*
 * Dagger factory for HealthHistoryViewModel. It constructs the ViewModel with the application
 * context and then assigns historyRepository through HealthHistoryViewModelMembersInjector.
 */
package com.norribex.cemhealth.ui.health;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Records the ApplicationContext qualifier, so the context provider must supply the application
 * context and not an activity.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class HealthHistoryViewModelFactory implements Factory<HealthHistoryViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<HealthHistoryRepository> historyRepositoryProvider;

  public HealthHistoryViewModelFactory(Provider<Context> contextProvider,
      Provider<HealthHistoryRepository> historyRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public HealthHistoryViewModel get() {
    // Construction comes before field injection, so the constructor runs before historyRepository
    // is assigned and must not use it.
    HealthHistoryViewModel instance = newInstance(contextProvider.get());
    HealthHistoryViewModelMembersInjector.injectHistoryRepository(instance, historyRepositoryProvider.get());
    return instance;
  }

  public static HealthHistoryViewModelFactory create(Provider<Context> contextProvider,
      Provider<HealthHistoryRepository> historyRepositoryProvider) {
    return new HealthHistoryViewModelFactory(contextProvider, historyRepositoryProvider);
  }

  /**
   * Does no field injection; a ViewModel built only here has historyRepository unassigned.
   */
  public static HealthHistoryViewModel newInstance(Context context) {
    return new HealthHistoryViewModel(context);
  }
}

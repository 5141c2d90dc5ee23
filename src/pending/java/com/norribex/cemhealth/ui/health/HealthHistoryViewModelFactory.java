package com.norribex.cemhealth.ui.health;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds HealthHistoryViewModel; the Context it receives comes from the provider qualified as the
 * application context.
 */
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class HealthHistoryViewModelFactory implements Factory<HealthHistoryViewModel> {
  public final e6.for__2<Context> contextProvider;

  public final e6.for__2<HealthHistoryRepository> historyRepositoryProvider;

  public HealthHistoryViewModelFactory(e6.for__2<Context> contextProvider,
      e6.for__2<HealthHistoryRepository> historyRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public HealthHistoryViewModel get() {
    // Only the context goes to the constructor; historyRepository is set afterwards, so it is
    // still null inside the constructor and field initializers.
    HealthHistoryViewModel instance = newInstance(contextProvider.get());
    HealthHistoryViewModelMembersInjector.injectHistoryRepository(instance, historyRepositoryProvider.get());
    return instance;
  }

  public static HealthHistoryViewModelFactory create(e6.for__2<Context> contextProvider,
      e6.for__2<HealthHistoryRepository> historyRepositoryProvider) {
    return new HealthHistoryViewModelFactory(contextProvider, historyRepositoryProvider);
  }

  public static HealthHistoryViewModel newInstance(Context context) {
    return new HealthHistoryViewModel(context);
  }
}

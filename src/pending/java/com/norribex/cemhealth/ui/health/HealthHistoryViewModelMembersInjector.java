package com.norribex.cemhealth.ui.health;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Assigns HealthHistoryViewModel.historyRepository; the static setter is also called by
 * HealthHistoryViewModelFactory right after construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class HealthHistoryViewModelMembersInjector implements f4.else__2<HealthHistoryViewModel> {
  public final e6.for__2<HealthHistoryRepository> historyRepositoryProvider;

  public HealthHistoryViewModelMembersInjector(
      e6.for__2<HealthHistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  public static f4.else__2<HealthHistoryViewModel> create(
      e6.for__2<HealthHistoryRepository> historyRepositoryProvider) {
    return new HealthHistoryViewModelMembersInjector(historyRepositoryProvider);
  }

  @Override
  public void injectMembers(HealthHistoryViewModel instance) {
    injectHistoryRepository(instance, historyRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.health.HealthHistoryViewModel.historyRepository")
  public static void injectHistoryRepository(HealthHistoryViewModel instance,
      HealthHistoryRepository historyRepository) {
    // Direct field write, so historyRepository must stay non-private and keep the name in the
    // signature string.
    instance.historyRepository = historyRepository;
  }
}

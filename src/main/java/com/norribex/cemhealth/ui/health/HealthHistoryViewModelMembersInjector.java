/*
 * Sets the historyRepository field of a HealthHistoryViewModel from a provider.
 * HealthHistoryViewModelFactory also calls the static injector, right after it constructs the
 * ViewModel.
 */
package com.norribex.cemhealth.ui.health;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import dagger.MembersInjector;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class HealthHistoryViewModelMembersInjector implements MembersInjector<HealthHistoryViewModel> {
  public final Provider<HealthHistoryRepository> historyRepositoryProvider;

  public HealthHistoryViewModelMembersInjector(
      Provider<HealthHistoryRepository> historyRepositoryProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  public static MembersInjector<HealthHistoryViewModel> create(
      Provider<HealthHistoryRepository> historyRepositoryProvider) {
    return new HealthHistoryViewModelMembersInjector(historyRepositoryProvider);
  }

  @Override
  public void injectMembers(HealthHistoryViewModel instance) {
    // Takes a value from the provider on each call, so how many repository instances exist depends
    // on that provider's scope.
    injectHistoryRepository(instance, historyRepositoryProvider.get());
  }

  /**
   * Names the field being filled. The write is a direct assignment, so the field must stay visible
   * to this package.
   */
  @InjectedFieldSignature("com.norribex.cemhealth.ui.health.HealthHistoryViewModel.historyRepository")
  public static void injectHistoryRepository(HealthHistoryViewModel instance,
      HealthHistoryRepository historyRepository) {
    instance.historyRepository = historyRepository;
  }
}

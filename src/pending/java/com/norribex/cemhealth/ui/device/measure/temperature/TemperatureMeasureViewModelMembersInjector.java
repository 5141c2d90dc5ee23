/*
 * Lets Dagger set the repository field of a TemperatureMeasureViewModel after the view model has
 * been built. The view model factory calls the static injectAppInfoRepository right after
 * construction, while injectMembers serves callers that hold only a MembersInjector. Both paths
 * end in the same single field assignment.
 */
package com.norribex.cemhealth.ui.device.measure.temperature;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills appInfoRepository on an existing TemperatureMeasureViewModel. Each injectMembers call asks
 * the provider again.
 */
@QualifierMetadata
@DaggerGenerated
public final class TemperatureMeasureViewModelMembersInjector implements MembersInjector<TemperatureMeasureViewModel> {
  /**
   * Holds a provider rather than a repository, so the value is resolved when injection happens,
   * not when the injector is built.
   */
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public TemperatureMeasureViewModelMembersInjector(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<TemperatureMeasureViewModel> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new TemperatureMeasureViewModelMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(TemperatureMeasureViewModel instance) {
    // Passes the provider's value straight through with no null check, so whatever it returns is
    // stored.
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so appInfoRepository must stay visible to this package.
   */
  @InjectedFieldSignature("com.norribex.cemhealth.ui.device.measure.temperature.TemperatureMeasureViewModel.appInfoRepository")
  public static void injectAppInfoRepository(TemperatureMeasureViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

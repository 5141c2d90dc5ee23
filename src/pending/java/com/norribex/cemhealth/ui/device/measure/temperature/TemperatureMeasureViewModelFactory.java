/*
 * Builds TemperatureMeasureViewModel from the application context, as the qualifier metadata marks
 * it, and then sets its AppInfoRepository field. Construction goes through newInstance() and the
 * field write through TemperatureMeasureViewModelMembersInjector. Both dependencies are read from
 * providers at each get().
 */
package com.norribex.cemhealth.ui.device.measure.temperature;

import com.norribex.cemhealth.repository.AppInfoRepository;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
@DaggerGenerated
public final class TemperatureMeasureViewModelFactory implements Factory<TemperatureMeasureViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public TemperatureMeasureViewModelFactory(Provider<Context> contextProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static TemperatureMeasureViewModelFactory create(Provider<Context> contextProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new TemperatureMeasureViewModelFactory(contextProvider, appInfoRepositoryProvider);
  }

  /**
   * Receives only the context; the AppInfoRepository is not a constructor parameter and is
   * assigned afterwards by get().
   */
  public static TemperatureMeasureViewModel newInstance(Context context) {
    return new TemperatureMeasureViewModel(context);
  }

  @Override
  public TemperatureMeasureViewModel get() {
    // The constructor runs before the repository is injected, so TemperatureMeasureViewModel must
    // not use appInfoRepository from its constructor.
    TemperatureMeasureViewModel instance = newInstance(contextProvider.get());
    // Fetches a repository from the provider for each ViewModel built, so sharing between
    // instances depends on how that provider is scoped.
    TemperatureMeasureViewModelMembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    return instance;
  }
}

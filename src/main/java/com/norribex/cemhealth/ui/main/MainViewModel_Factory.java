package com.norribex.cemhealth.ui.main;

import android.content.Context;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MainViewModel with the context through the constructor and the two repositories through
 * fields.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public MainViewModel_Factory(Provider<Context> contextProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // Fields are set only after the constructor returns. MainViewModel's constructor and
    // initialisers must not read mainRepository or appInfoRepository, because both are still null
    // there.
    MainViewModel instance = newInstance(contextProvider.get());
    MainViewModel_MembersInjector.injectMainRepository(instance, mainRepositoryProvider.get());
    MainViewModel_MembersInjector.injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
    return instance;
  }

  public static MainViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MainRepository> mainRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new MainViewModel_Factory(contextProvider, mainRepositoryProvider, appInfoRepositoryProvider);
  }

  public static MainViewModel newInstance(Context context) {
    return new MainViewModel(context);
  }
}

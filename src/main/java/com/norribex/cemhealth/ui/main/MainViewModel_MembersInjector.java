package com.norribex.cemhealth.ui.main;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MainViewModel's repository fields. MainViewModel_Factory calls the static injectors
 * directly, so this instance form serves callers that already hold a view model.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public MainViewModel_MembersInjector(Provider<MainRepository> mainRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<MainViewModel> create(
      Provider<MainRepository> mainRepositoryProvider,
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new MainViewModel_MembersInjector(mainRepositoryProvider, appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    injectMainRepository(instance, mainRepositoryProvider.get());
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  // These are plain field writes: the fields must stay non-private, and a second call simply
  // overwrites the earlier value.
  public static void injectMainRepository(MainViewModel instance,
      MainRepository mainRepository) {
    instance.mainRepository = mainRepository;
  }

  public static void injectAppInfoRepository(MainViewModel instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

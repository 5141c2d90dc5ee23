/*
 * Fills the appInfoRepository field of a SplashActivity that already exists. injectMembers gets a
 * repository from the stored provider and passes it to the static injectAppInfoRepository, which
 * does the plain field assignment. That static method can also be called directly with a ready
 * instance and value.
 */
package com.norribex.cemhealth.ui.splash;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new SplashActivity_MembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  public static void injectAppInfoRepository(SplashActivity instance,
      AppInfoRepository appInfoRepository) {
    // This is a direct field write, so SplashActivity's field must be visible from this package,
    // and it stays unset until this runs.
    instance.appInfoRepository = appInfoRepository;
  }
}

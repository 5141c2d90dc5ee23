/*
 * Fills the appInfoRepository field of a MineFragment. The instance method fetches the repository
 * from its provider. The static helper assigns a repository that is already at hand, which lets
 * other generated code inject without building this class.
 */
package com.norribex.user.ui.mine;

import com.norribex.cemhealth.repository.AppInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public MineFragment_MembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new MineFragment_MembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // The provider is asked on each injection, so the scope of AppInfoRepository decides whether
    // fragments share one instance.
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  public static void injectAppInfoRepository(MineFragment instance,
      AppInfoRepository appInfoRepository) {
    // Plain field write; if the fragment is injected again, it replaces the earlier value.
    instance.appInfoRepository = appInfoRepository;
  }
}

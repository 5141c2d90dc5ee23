/*
 * Assigns an AppInfoRepository to the appInfoRepository field of a MineFragment. injectMembers
 * obtains the repository from the held Provider at each call, so separate fragments get whatever
 * instance that provider yields. It then passes the repository to the static
 * injectAppInfoRepository for the actual write.
 */
package com.norribex.user.ui.mine;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.norribex.cemhealth.repository.AppInfoRepository;

@QualifierMetadata
@DaggerGenerated
public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public MineFragmentMembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new MineFragmentMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.user.ui.mine.MineFragment.appInfoRepository")
  public static void injectAppInfoRepository(MineFragment instance,
      AppInfoRepository appInfoRepository) {
    // This is direct field access, so MineFragment.appInfoRepository must not be private.
    instance.appInfoRepository = appInfoRepository;
  }
}

/*
 * Performs field injection for AIChatListFragment. It stores a provider for AppInfoRepository, and
 * on injectMembers it fetches an instance and writes it into the fragment's appInfoRepository
 * field. The static injectAppInfoRepository does only the assignment, so a caller that already
 * holds a repository can set the field without the provider.
 */
package com.norribex.cemhealth.ui.chat;

import com.norribex.cemhealth.repository.AppInfoRepository;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class AIChatListFragmentMembersInjector implements MembersInjector<AIChatListFragment> {
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public AIChatListFragmentMembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<AIChatListFragment> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new AIChatListFragmentMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(AIChatListFragment instance) {
    // Calls get() afresh on each injectMembers call; whether that yields the same repository
    // depends on the provider's binding.
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.chat.AIChatListFragment.appInfoRepository")
  public static void injectAppInfoRepository(AIChatListFragment instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

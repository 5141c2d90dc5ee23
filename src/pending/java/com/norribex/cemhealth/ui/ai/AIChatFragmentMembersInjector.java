/*
 * Fills the appInfoRepository field of an AIChatFragment. The constructor or create keeps a
 * provider. Each injectMembers call takes one value from that provider and passes it to the static
 * injectAppInfoRepository, which does the plain field write.
 */
package com.norribex.cemhealth.ui.ai;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.norribex.cemhealth.repository.AppInfoRepository;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
public final class AIChatFragmentMembersInjector implements MembersInjector<AIChatFragment> {
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public AIChatFragmentMembersInjector(Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<AIChatFragment> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new AIChatFragmentMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(AIChatFragment instance) {
    // Calls get() once per injected instance, so each fragment receives whatever the provider
    // returns at that moment.
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.ai.AIChatFragment.appInfoRepository")
  public static void injectAppInfoRepository(AIChatFragment instance, AppInfoRepository appInfoRepository) {
    // A direct assignment, so the field must stay non-private and visible within this package; a
    // null argument is stored as is.
    instance.appInfoRepository = appInfoRepository;
  }
}

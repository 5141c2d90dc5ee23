/*
 * Fills the appInfoRepository field of a BreathAIAnalyseActivity. injectMembers takes one
 * AppInfoRepository from the provider and hands it to the static injectAppInfoRepository, which
 * assigns the field directly, so that field has to be reachable from this package.
 */
package com.norribex.cemhealth.ui.analyse.breath;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import com.norribex.cemhealth.repository.AppInfoRepository;

@QualifierMetadata
@DaggerGenerated
public final class BreathAIAnalyseActivityMembersInjector implements MembersInjector<BreathAIAnalyseActivity> {
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public BreathAIAnalyseActivityMembersInjector(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<BreathAIAnalyseActivity> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new BreathAIAnalyseActivityMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(BreathAIAnalyseActivity instance) {
    // The provider is asked on every call, so whether repeated injections share one repository
    // depends on how that provider is bound.
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.analyse.breath.BreathAIAnalyseActivity.appInfoRepository")
  public static void injectAppInfoRepository(BreathAIAnalyseActivity instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

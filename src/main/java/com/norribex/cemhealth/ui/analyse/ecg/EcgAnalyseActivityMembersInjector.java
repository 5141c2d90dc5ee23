/*
 * Fills the appInfoRepository field of an EcgAnalyseActivity. injectMembers takes one
 * AppInfoRepository from the provider and passes it to the static injectAppInfoRepository, which
 * writes the field directly, so that field has to be reachable from this package.
 */
package com.norribex.cemhealth.ui.analyse.ecg;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import com.norribex.cemhealth.repository.AppInfoRepository;

@QualifierMetadata
@DaggerGenerated
public final class EcgAnalyseActivityMembersInjector implements MembersInjector<EcgAnalyseActivity> {
  public final Provider<AppInfoRepository> appInfoRepositoryProvider;

  public EcgAnalyseActivityMembersInjector(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
  }

  public static MembersInjector<EcgAnalyseActivity> create(
      Provider<AppInfoRepository> appInfoRepositoryProvider) {
    return new EcgAnalyseActivityMembersInjector(appInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(EcgAnalyseActivity instance) {
    // The provider is asked on every call; whether injections share a repository depends on that
    // provider's binding.
    injectAppInfoRepository(instance, appInfoRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.norribex.cemhealth.ui.analyse.ecg.EcgAnalyseActivity.appInfoRepository")
  public static void injectAppInfoRepository(EcgAnalyseActivity instance,
      AppInfoRepository appInfoRepository) {
    instance.appInfoRepository = appInfoRepository;
  }
}

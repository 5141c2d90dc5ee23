/*
 * Builds a BreathAIAnalyseRepository from a remote BreathRepository and a UserInfoLocalDataSource,
 * passed in that order. The ViewModelScoped metadata asks the component to reuse one repository
 * per view-model scope; this class alone still constructs a new one on every get.
 */
package com.norribex.cemhealth.ui.analyse.breath;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@DaggerGenerated
public final class BreathUserInfoRepositoryFactory implements Factory<BreathAIAnalyseRepository> {
  public final Provider<BreathRepository> remoteSourceProvider;

  public final Provider<UserInfoLocalDataSource> localSourceProvider;

  /**
   * Parameters keep userInfo names while the fields are remoteSourceProvider and
   * localSourceProvider; the first argument becomes the remote source, the second the local one.
   */
  public BreathUserInfoRepositoryFactory(
      Provider<BreathRepository> userInfoRemoteSourceProvider,
      Provider<UserInfoLocalDataSource> userInfoLocalSourceProvider) {
    this.remoteSourceProvider = userInfoRemoteSourceProvider;
    this.localSourceProvider = userInfoLocalSourceProvider;
  }

  @Override
  public BreathAIAnalyseRepository get() {
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get());
  }

  public static BreathUserInfoRepositoryFactory create(
      Provider<BreathRepository> userInfoRemoteSourceProvider,
      Provider<UserInfoLocalDataSource> userInfoLocalSourceProvider) {
    return new BreathUserInfoRepositoryFactory(userInfoRemoteSourceProvider, userInfoLocalSourceProvider);
  }

  public static BreathAIAnalyseRepository newInstance(BreathRepository userInfoRemoteSource,
      UserInfoLocalDataSource userInfoLocalSource) {
    return new BreathAIAnalyseRepository(userInfoRemoteSource, userInfoLocalSource);
  }
}

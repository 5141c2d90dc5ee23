/*
 * Supplies FeedBackRepositoryImpl objects to the injection graph: get() pulls a UserApi from the
 * stored provider and hands it to newInstance, which does the actual construction.
 */
package com.norribex.user.ui.feedback;

import api.UserApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.ScopeMetadata;

/**
 * Builds a new FeedBackRepositoryImpl around the current UserApi on every get(). Nothing is kept
 * between calls.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FeedBackRemoteSourceFactory implements Factory<FeedBackRepositoryImpl> {
  public final Provider<UserApi> apiServiceProvider;

  public FeedBackRemoteSourceFactory(Provider<UserApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeedBackRepositoryImpl get() {
    // The provider is asked again on each call, so whether repositories share one UserApi depends
    // on how that provider is scoped.
    return newInstance(apiServiceProvider.get());
  }

  public static FeedBackRemoteSourceFactory create(Provider<UserApi> apiServiceProvider) {
    return new FeedBackRemoteSourceFactory(apiServiceProvider);
  }

  /**
   * Callable without a factory instance when a UserApi is already at hand.
   */
  public static FeedBackRepositoryImpl newInstance(UserApi apiService) {
    return new FeedBackRepositoryImpl(apiService);
  }
}

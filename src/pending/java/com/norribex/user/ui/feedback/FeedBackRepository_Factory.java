package com.norribex.user.ui.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() pulls a FeedBackRemoteSource from its provider and builds a new
 * FeedBackRepository.
 */
public final class FeedBackRepository_Factory implements Factory<FeedBackRepository> {
  private final Provider<FeedBackRemoteSource> feedBackRemoteSourceProvider;

  public FeedBackRepository_Factory(Provider<FeedBackRemoteSource> feedBackRemoteSourceProvider) {
    this.feedBackRemoteSourceProvider = feedBackRemoteSourceProvider;
  }

  @Override
  public FeedBackRepository get() {
    return newInstance(feedBackRemoteSourceProvider.get());
  }

  public static FeedBackRepository_Factory create(
      Provider<FeedBackRemoteSource> feedBackRemoteSourceProvider) {
    return new FeedBackRepository_Factory(feedBackRemoteSourceProvider);
  }

  /**
   * Builds directly from a ready remote source, with no provider.
   */
  public static FeedBackRepository newInstance(FeedBackRemoteSource feedBackRemoteSource) {
    return new FeedBackRepository(feedBackRemoteSource);
  }
}

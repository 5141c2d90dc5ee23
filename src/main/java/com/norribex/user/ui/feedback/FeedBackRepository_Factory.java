/*
 * The static create wraps a provider into a factory, and newInstance builds the repository
 * straight from an impl with no provider involved; get() joins the two.
 */
package com.norribex.user.ui.feedback;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() pulls a FeedBackRepositoryImpl from its provider and builds a new
 * FeedBackRepository.
 */
public final class FeedBackRepository_Factory implements Factory<FeedBackRepository> {
  /**
   * Asked once per get(), so whatever scoping this provider applies decides whether impls are
   * shared.
   */
  private final Provider<FeedBackRepositoryImpl> feedBackRepositoryImplProvider;

  public FeedBackRepository_Factory(Provider<FeedBackRepositoryImpl> feedBackRepositoryImplProvider) {
    this.feedBackRepositoryImplProvider = feedBackRepositoryImplProvider;
  }

  @Override
  public FeedBackRepository get() {
    return newInstance(feedBackRepositoryImplProvider.get());
  }

  public static FeedBackRepository_Factory create(
      Provider<FeedBackRepositoryImpl> feedBackRepositoryImplProvider) {
    return new FeedBackRepository_Factory(feedBackRepositoryImplProvider);
  }

  public static FeedBackRepository newInstance(FeedBackRepositoryImpl feedBackRepositoryImpl) {
    return new FeedBackRepository(feedBackRepositoryImpl);
  }
}

/*
 * Supplies FeedBackRepository objects to Dagger: each get() takes a FeedBackRepositoryImpl from
 * the held provider and wraps it in a new repository, so this factory caches nothing.
 */
package com.norribex.user.ui.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class FeedBackRepositoryFactory implements Factory<FeedBackRepository> {
  public final Provider<FeedBackRepositoryImpl> feedBackRemoteSourceProvider;

  public FeedBackRepositoryFactory(
      Provider<FeedBackRepositoryImpl> feedBackRemoteSourceProvider) {
    this.feedBackRemoteSourceProvider = feedBackRemoteSourceProvider;
  }

  @Override
  public FeedBackRepository get() {
    // The provider is called on every get(); whether it hands back a shared or a fresh impl
    // depends on how that impl is bound, not on this factory.
    return newInstance(feedBackRemoteSourceProvider.get());
  }

  public static FeedBackRepositoryFactory create(
      Provider<FeedBackRepositoryImpl> feedBackRemoteSourceProvider) {
    return new FeedBackRepositoryFactory(feedBackRemoteSourceProvider);
  }

  public static FeedBackRepository newInstance(FeedBackRepositoryImpl feedBackRemoteSource) {
    return new FeedBackRepository(feedBackRemoteSource);
  }
}

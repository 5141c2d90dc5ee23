/*
 * Builds FeedBackViewModel in two steps. The constructor receives a Context, then the repository
 * is written into a field through FeedBackViewModel_MembersInjector. create wraps the two
 * providers; newInstance does only the constructor step.
 */
package com.norribex.user.ui.feedback;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackViewModel_Factory implements Factory<FeedBackViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<FeedBackRepository> feedBackRepositoryProvider;

  public FeedBackViewModel_Factory(Provider<Context> contextProvider,
      Provider<FeedBackRepository> feedBackRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.feedBackRepositoryProvider = feedBackRepositoryProvider;
  }

  @Override
  public FeedBackViewModel get() {
    FeedBackViewModel instance = newInstance(contextProvider.get());
    // Runs after construction, so the view model's constructor cannot use the repository this
    // factory supplies.
    FeedBackViewModel_MembersInjector.injectFeedBackRepository(instance, feedBackRepositoryProvider.get());
    return instance;
  }

  public static FeedBackViewModel_Factory create(Provider<Context> contextProvider,
      Provider<FeedBackRepository> feedBackRepositoryProvider) {
    return new FeedBackViewModel_Factory(contextProvider, feedBackRepositoryProvider);
  }

  public static FeedBackViewModel newInstance(Context context) {
    return new FeedBackViewModel(context);
  }
}

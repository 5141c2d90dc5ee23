/*
 * Sets the feedBackRepository field of an already built FeedBackViewModel. injectMembers fetches
 * the repository from its provider, while the static injectFeedBackRepository takes one ready-made
 * and is also what FeedBackViewModel_Factory calls.
 */
package com.norribex.user.ui.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackViewModel_MembersInjector implements MembersInjector<FeedBackViewModel> {
  private final Provider<FeedBackRepository> feedBackRepositoryProvider;

  public FeedBackViewModel_MembersInjector(
      Provider<FeedBackRepository> feedBackRepositoryProvider) {
    this.feedBackRepositoryProvider = feedBackRepositoryProvider;
  }

  public static MembersInjector<FeedBackViewModel> create(
      Provider<FeedBackRepository> feedBackRepositoryProvider) {
    return new FeedBackViewModel_MembersInjector(feedBackRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedBackViewModel instance) {
    injectFeedBackRepository(instance, feedBackRepositoryProvider.get());
  }

  public static void injectFeedBackRepository(FeedBackViewModel instance,
      FeedBackRepository feedBackRepository) {
    // Plain field write, so the field cannot be private; it must be visible within this package.
    instance.feedBackRepository = feedBackRepository;
  }
}

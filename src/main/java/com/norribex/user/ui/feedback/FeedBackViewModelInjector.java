/*
 * Fills the feedBackRepository field of an existing FeedBackViewModel. It does this either through
 * injectMembers, using the held provider, or through the static setter that
 * FeedBackViewModelFactory calls after construction.
 */
package com.norribex.user.ui.feedback;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FeedBackViewModelInjector implements MembersInjector<FeedBackViewModel> {
  public final Provider<FeedBackRepository> feedBackRepositoryProvider;

  public FeedBackViewModelInjector(Provider<FeedBackRepository> feedBackRepositoryProvider) {
    this.feedBackRepositoryProvider = feedBackRepositoryProvider;
  }

  public static MembersInjector<FeedBackViewModel> create(
      Provider<FeedBackRepository> feedBackRepositoryProvider) {
    return new FeedBackViewModelInjector(feedBackRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedBackViewModel instance) {
    // Pulls from the provider on each call, so injecting the same instance twice may put a
    // different repository in the field.
    injectFeedBackRepository(instance, feedBackRepositoryProvider.get());
  }

  /**
   * A plain field write that overwrites any earlier value and stores null as given; the field must
   * be reachable from this package.
   */
  @InjectedFieldSignature("com.norribex.user.ui.feedback.FeedBackViewModel.feedBackRepository")
  public static void injectFeedBackRepository(FeedBackViewModel instance,
      FeedBackRepository feedBackRepository) {
    instance.feedBackRepository = feedBackRepository;
  }
}

/*
 * Builds FeedBackViewModel instances in two steps: it constructs the ViewModel with the
 * application Context, then sets its repository field through FeedBackViewModelInjector. Both
 * providers are asked anew on each get(), and no instance is kept, so every call yields a separate
 * ViewModel.
 */
package com.norribex.user.ui.feedback;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import dagger.internal.ScopeMetadata;

@QualifierMetadata(
    "dagger.hilt.android.qualifiers.ApplicationContext"
)
@ScopeMetadata
@DaggerGenerated
public final class FeedBackViewModelFactory implements Factory<FeedBackViewModel> {
  public final Provider<Context> contextProvider;

  public final Provider<FeedBackRepository> feedBackRepositoryProvider;

  public FeedBackViewModelFactory(Provider<Context> contextProvider,
      Provider<FeedBackRepository> feedBackRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.feedBackRepositoryProvider = feedBackRepositoryProvider;
  }

  @Override
  public FeedBackViewModel get() {
    // Only the Context reaches the constructor, and the repository is assigned afterwards, so the
    // feedBackRepository field is still unset while the constructor runs.
    FeedBackViewModel instance = newInstance(contextProvider.get());
    FeedBackViewModelInjector.injectFeedBackRepository(instance, feedBackRepositoryProvider.get());
    return instance;
  }

  public static FeedBackViewModelFactory create(Provider<Context> contextProvider,
      Provider<FeedBackRepository> feedBackRepositoryProvider) {
    return new FeedBackViewModelFactory(contextProvider, feedBackRepositoryProvider);
  }

  /**
   * Static so callers that already hold a Context can skip the providers, but this path leaves the
   * repository field unset.
   */
  public static FeedBackViewModel newInstance(Context context) {
    return new FeedBackViewModel(context);
  }
}

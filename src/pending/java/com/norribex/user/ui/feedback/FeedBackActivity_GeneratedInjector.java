package com.norribex.user.ui.feedback;

/**
 * Implemented by the Hilt component to inject FeedBackActivity's fields.
 */
public interface FeedBackActivity_GeneratedInjector {
  void injectFeedBackActivity(FeedBackActivity feedBackActivity);
}

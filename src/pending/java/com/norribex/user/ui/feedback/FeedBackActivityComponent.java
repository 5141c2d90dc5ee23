package com.norribex.user.ui.feedback;

import app.route.do__2;

/**
 * Declares the single call that takes a FeedBackActivity for injection.
 */
@h4.try__2(
    do__2.class
)
@v4.do__2(
    topLevelClass = FeedBackActivity.class
)
@x4.try__2
public interface FeedBackActivityComponent {
  void injectFeedBackActivity(FeedBackActivity activity);
}

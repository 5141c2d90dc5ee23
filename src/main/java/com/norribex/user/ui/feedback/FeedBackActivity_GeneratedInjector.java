/*
 * Hilt entry point in the activity component whose method fills the injected fields of a
 * FeedBackActivity.
 */
package com.norribex.user.ui.feedback;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface FeedBackActivity_GeneratedInjector {
  void injectFeedBackActivity(FeedBackActivity feedBackActivity);
}

/*
 * Hilt entry point in the activity component with a single method that injects a
 * FeedBackActivity's members when a component cast to this type is used.
 */
package com.norribex.user.ui.feedback;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(
    ActivityComponent.class
)
@OriginatingElement(
    topLevelClass = FeedBackActivity.class
)
@GeneratedEntryPoint
public interface FeedBackActivityComponent {
  void injectFeedBackActivity(FeedBackActivity activity);
}

/*
 * Declares the entry point through which Hilt's activity component fills UserSetActivity's
 * injected fields once the system has created the activity.
 */
package com.norribex.user.ui.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = UserSetActivity.class)
@GeneratedEntryPoint
public interface UserSetActivityComponent {
  /**
   * Fills UserSetActivity's injected repository and database fields.
   */
  void inject(UserSetActivity activity);
}

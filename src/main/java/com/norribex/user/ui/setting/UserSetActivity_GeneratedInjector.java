/*
 * Hilt entry point in the activity component through which UserSetActivity gets its injected
 * fields.
 */
package com.norribex.user.ui.setting;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface UserSetActivity_GeneratedInjector {
  void injectUserSetActivity(UserSetActivity userSetActivity);
}

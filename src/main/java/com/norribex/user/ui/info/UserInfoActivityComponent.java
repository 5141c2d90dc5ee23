/*
 * Hilt entry point installed in the activity component; Hilt_UserInfoActivity casts its component
 * to this type and calls injectUserInfoActivity.
 */
package com.norribex.user.ui.info;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(
    ActivityComponent.class
)
@OriginatingElement(
    topLevelClass = UserInfoActivity.class
)
@GeneratedEntryPoint
public interface UserInfoActivityComponent {
  void injectUserInfoActivity(UserInfoActivity activity);
}

package com.norribex.user.ui.info;

import app.route.do__2;

/**
 * Hilt_UserInfoActivity casts its component object to this type, so that object must implement it.
 */
@h4.try__2(
    do__2.class
)
@v4.do__2(
    topLevelClass = UserInfoActivity.class
)
@x4.try__2
public interface UserInfoActivityComponent {
  void injectUserInfoActivity(UserInfoActivity activity);
}

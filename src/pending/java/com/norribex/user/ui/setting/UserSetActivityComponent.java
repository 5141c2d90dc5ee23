package com.norribex.user.ui.setting;

import h4.try__2;

import app.route.do__2;

@try__2(do__2.class)
@v4.do__2(topLevelClass = UserSetActivity.class)
@x4.try__2
public interface UserSetActivityComponent {
  /**
   * Fills UserSetActivity's injected repository and database fields.
   */
  void inject(UserSetActivity activity);
}

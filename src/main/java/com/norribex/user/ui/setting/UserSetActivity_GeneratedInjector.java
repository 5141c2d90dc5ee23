package com.norribex.user.ui.setting;

/**
 * Hilt's activity component implements this to fill in UserSetActivity's injected members.
 */
public interface UserSetActivity_GeneratedInjector {
  void injectUserSetActivity(UserSetActivity userSetActivity);
}

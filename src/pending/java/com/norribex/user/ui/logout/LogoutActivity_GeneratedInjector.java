package com.norribex.user.ui.logout;

/**
 * Hilt's activity component implements this to fill in LogoutActivity's injected members.
 */
public interface LogoutActivity_GeneratedInjector {
  void injectLogoutActivity(LogoutActivity logoutActivity);
}

/*
 * Hilt entry point in the activity component through which LogoutActivity receives its injected
 * fields.
 */
package com.norribex.user.ui.logout;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface LogoutActivity_GeneratedInjector {
  void injectLogoutActivity(LogoutActivity logoutActivity);
}

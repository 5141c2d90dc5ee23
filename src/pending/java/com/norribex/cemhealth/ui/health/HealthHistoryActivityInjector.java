package com.norribex.cemhealth.ui.health;

import app.route.do__2;

/**
 * Reached from Hilt_HealthHistoryActivity.inject() through a cast of super__3().
 */
@h4.try__2(do__2.class)
@v4.do__2(topLevelClass = HealthHistoryActivity.class)
@x4.try__2
public interface HealthHistoryActivityInjector {
  void inject(HealthHistoryActivity activity);
}

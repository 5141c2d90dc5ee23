package com.norribex.cemhealth.ui.health;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Reached from Hilt_HealthHistoryActivity.inject() through a cast of generatedComponent().
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = HealthHistoryActivity.class)
@GeneratedEntryPoint
public interface HealthHistoryActivityInjector {
  void inject(HealthHistoryActivity activity);
}

/*
 * Hilt entry point on the activity component; Hilt_HealthHistoryActivity casts its generated
 * component to this type to inject a HealthHistoryActivity's members.
 */
package com.norribex.cemhealth.ui.health;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.EntryPoint;

/**
 * Reached from Hilt_HealthHistoryActivity.inject() through a cast of generatedComponent().
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = HealthHistoryActivity.class)
@EntryPoint
public interface HealthHistoryActivityInjector {
  void inject(HealthHistoryActivity activity);
}

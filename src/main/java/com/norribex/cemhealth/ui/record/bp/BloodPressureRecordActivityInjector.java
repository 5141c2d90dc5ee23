/*
 * Entry point that the Hilt activity component implements: Hilt_BloodPressureRecordActivity casts
 * its component to this type and calls inject to fill the activity's fields.
 */
package com.norribex.cemhealth.ui.record.bp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = BloodPressureRecordActivity.class)
@GeneratedEntryPoint
public interface BloodPressureRecordActivityInjector {
  void inject(BloodPressureRecordActivity instance);
}

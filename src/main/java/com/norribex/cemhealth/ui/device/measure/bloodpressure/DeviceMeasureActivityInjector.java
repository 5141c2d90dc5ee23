/*
 * Entry point on the activity component through which Hilt_DeviceMeasureActivity.injectActivity
 * passes a DeviceMeasureActivity instance for member injection.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = DeviceMeasureActivity.class)
@EntryPoint
public interface DeviceMeasureActivityInjector {
  void injectActivity(DeviceMeasureActivity activity);
}

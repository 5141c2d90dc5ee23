/*
 * Declares the entry point through which the imported ActivityComponent injects the fields of a
 * DeviceInfoActivity in one call.
 */
package com.norribex.cemhealth.ui.device.info;

import dagger.hilt.InstallIn;

import app.route.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = DeviceInfoActivity.class)
@GeneratedEntryPoint
public interface DeviceInfoActivityInjector {
  void injectActivity(DeviceInfoActivity deviceInfoActivity);
}

package com.norribex.cemhealth.ui.device.info;

import h4.EntryPointAnnotation;

import app.route.ActivityComponent;

import v4.GeneratedFor;

import x4.Marker;

/**
 * Entry point on the activity component that injects the fields of DeviceInfoActivity.
 */
@EntryPointAnnotation(ActivityComponent.class)
@GeneratedFor(topLevelClass = DeviceInfoActivity.class)
@Marker
public interface DeviceInfoActivityInjector {
  void injectActivity(DeviceInfoActivity deviceInfoActivity);
}

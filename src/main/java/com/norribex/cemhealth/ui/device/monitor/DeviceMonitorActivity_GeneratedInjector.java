/*
 * Declares a Hilt entry point in the activity component whose single method fills the injected
 * fields of a DeviceMonitorActivity.
 */
package com.norribex.cemhealth.ui.device.monitor;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface DeviceMonitorActivity_GeneratedInjector {
  void injectDeviceMonitorActivity(DeviceMonitorActivity deviceMonitorActivity);
}

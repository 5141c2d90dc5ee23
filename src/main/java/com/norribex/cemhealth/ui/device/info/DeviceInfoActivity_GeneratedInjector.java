/*
 * Declares a Hilt entry point in the activity component whose single method fills the injected
 * fields of a DeviceInfoActivity.
 */
package com.norribex.cemhealth.ui.device.info;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface DeviceInfoActivity_GeneratedInjector {
  void injectDeviceInfoActivity(DeviceInfoActivity deviceInfoActivity);
}

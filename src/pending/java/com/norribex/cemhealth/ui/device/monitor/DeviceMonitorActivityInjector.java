/*
 * Entry point in the activity component whose injectActivity fills the @Inject members of a
 * DeviceMonitorActivity, once its component is reached through the activity's component manager.
 */
package com.norribex.cemhealth.ui.device.monitor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = DeviceMonitorActivity.class)
@GeneratedEntryPoint
public interface DeviceMonitorActivityInjector {
  void injectActivity(DeviceMonitorActivity activity);
}

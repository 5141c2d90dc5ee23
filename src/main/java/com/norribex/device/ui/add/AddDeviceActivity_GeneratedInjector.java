package com.norribex.device.ui.add;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * A generated base interface used to help inject dependencies into the Activity.
 * <p>
 *       @generated
 *       @see AddDeviceActivity
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface AddDeviceActivity_GeneratedInjector {
  /**
   * Injects dependencies into the Activity.
   */
  void injectAddDeviceActivity(AddDeviceActivity addDeviceActivity);
}

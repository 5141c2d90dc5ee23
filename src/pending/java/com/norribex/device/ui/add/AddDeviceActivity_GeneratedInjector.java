package com.norribex.device.ui.add;

/**
 * A generated base interface used to help inject dependencies into the Activity.
 * <p>
 *       @generated
 *       @see AddDeviceActivity
 */
public interface AddDeviceActivity_GeneratedInjector {
  /**
   * Injects dependencies into the Activity.
   */
  void injectAddDeviceActivity(AddDeviceActivity addDeviceActivity);
}

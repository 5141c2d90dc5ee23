package com.norribex.cemhealth.ui.device.monitor;

/**
 * Hilt's component implements this to fill the injected fields of a DeviceMonitorActivity.
 */
public interface DeviceMonitorActivity_GeneratedInjector {
  void injectDeviceMonitorActivity(DeviceMonitorActivity deviceMonitorActivity);
}

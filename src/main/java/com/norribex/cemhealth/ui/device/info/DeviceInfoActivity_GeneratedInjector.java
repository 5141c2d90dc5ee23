package com.norribex.cemhealth.ui.device.info;

/**
 * Hilt's component implements this to fill the injected fields of a DeviceInfoActivity.
 */
public interface DeviceInfoActivity_GeneratedInjector {
  void injectDeviceInfoActivity(DeviceInfoActivity deviceInfoActivity);
}

package com.norribex.cemhealth.ui.device;

/**
 * Hilt's component implements this to set the injected fields of a DeviceFragment.
 */
public interface DeviceFragment_GeneratedInjector {
  void injectDeviceFragment(DeviceFragment deviceFragment);
}

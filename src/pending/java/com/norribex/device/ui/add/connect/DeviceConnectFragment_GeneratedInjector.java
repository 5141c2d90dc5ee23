package com.norribex.device.ui.add.connect;

/**
 * A generated base interface used to help inject dependencies into the Fragment.
 * <p>
 *       @generated
 *       @see DeviceConnectFragment
 */
public interface DeviceConnectFragment_GeneratedInjector {
  /**
   * Injects dependencies into the Fragment.
   */
  void injectDeviceConnectFragment(DeviceConnectFragment deviceConnectFragment);
}

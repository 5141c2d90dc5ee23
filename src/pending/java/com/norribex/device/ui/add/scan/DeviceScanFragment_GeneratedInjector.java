package com.norribex.device.ui.add.scan;

/**
 * A generated base interface used to help inject dependencies into the Fragment.
 * <p>
 *       @generated
 *       @see DeviceScanFragment
 */
public interface DeviceScanFragment_GeneratedInjector {
  /**
   * Injects dependencies into the Fragment.
   */
  void injectDeviceScanFragment(DeviceScanFragment deviceScanFragment);
}

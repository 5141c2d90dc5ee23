package com.norribex.device.ui.add.distribution;

/**
 * A generated base interface used to help inject dependencies into the Fragment.
 * <p>
 *       @generated
 *       @see DeviceDistributionNetFragment
 */
public interface DeviceDistributionNetFragment_GeneratedInjector {
  /**
   * Injects dependencies into the Fragment.
   */
  void injectDeviceDistributionNetFragment(DeviceDistributionNetFragment deviceDistributionNetFragment);
}

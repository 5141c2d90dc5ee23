package com.norribex.device.ui.add.distribution;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * A generated base interface used to help inject dependencies into the Fragment.
 * <p>
 *       @generated
 *       @see DeviceDistributionNetFragment
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface DeviceDistributionNetFragment_GeneratedInjector {
  /**
   * Injects dependencies into the Fragment.
   */
  void injectDeviceDistributionNetFragment(DeviceDistributionNetFragment deviceDistributionNetFragment);
}

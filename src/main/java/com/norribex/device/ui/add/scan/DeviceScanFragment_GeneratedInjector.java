package com.norribex.device.ui.add.scan;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * A generated base interface used to help inject dependencies into the Fragment.
 * <p>
 *       @generated
 *       @see DeviceScanFragment
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface DeviceScanFragment_GeneratedInjector {
  /**
   * Injects dependencies into the Fragment.
   */
  void injectDeviceScanFragment(DeviceScanFragment deviceScanFragment);
}

package com.norribex.device.ui.add.connect;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * A generated base interface used to help inject dependencies into the Fragment.
 * <p>
 *       @generated
 *       @see DeviceConnectFragment
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface DeviceConnectFragment_GeneratedInjector {
  /**
   * Injects dependencies into the Fragment.
   */
  void injectDeviceConnectFragment(DeviceConnectFragment deviceConnectFragment);
}

/*
 * Declares an inject method that Hilt adds to the fragment component, so that component can fill
 * the injected fields of DeviceConnectFragment.
 */
package com.norribex.device.ui.add.connect;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DeviceConnectFragment.class)
@GeneratedEntryPoint
public interface DeviceConnectFragmentComponent {
  /**
   * Injects DeviceConnectFragment
   */
  void inject(DeviceConnectFragment param0);
}

/*
 * Gives Hilt's fragment component a method that injects a DeviceDistributionNetFragment, and the
 * OriginatingElement annotation ties this interface to that fragment class.
 */
package com.norribex.device.ui.add.distribution;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DeviceDistributionNetFragment.class)
@GeneratedEntryPoint
public interface DeviceDistributionNetFragmentComponent {
  /**
   * Injects DeviceDistributionNetFragment
   */
  void inject(DeviceDistributionNetFragment param0);
}

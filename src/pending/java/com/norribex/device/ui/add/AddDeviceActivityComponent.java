/*
 * Entry point installed in the activity component; casting that component to this interface gives
 * the inject method that fills AddDeviceActivity's dependencies.
 */
package com.norribex.device.ui.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = AddDeviceActivity.class)
@GeneratedEntryPoint
public interface AddDeviceActivityComponent {
  /**
   * Injects AddDeviceActivity
   */
  void inject(AddDeviceActivity param0);
}

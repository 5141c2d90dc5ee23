package com.norribex.device.ui.add.connect;

import h4.try__2;

import app.route.for__2;

import v4.do__2;

@try__2(for__2.class)
@do__2(topLevelClass = DeviceConnectFragment.class)
@x4.try__2
public interface DeviceConnectFragmentComponent {
  /**
   * Injects DeviceConnectFragment
   */
  void inject(DeviceConnectFragment param0);
}

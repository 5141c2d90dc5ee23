package com.norribex.device.ui.add;

/**
 * Component entry point that injects AddDeviceActivity.
 */
@h4.try__2(j4.do__2.class)
@v4.do__2(topLevelClass = AddDeviceActivity.class)
@x4.try__2
public interface AddDeviceActivityComponent {
  /**
   * Injects AddDeviceActivity
   */
  void inject(AddDeviceActivity param0);
}

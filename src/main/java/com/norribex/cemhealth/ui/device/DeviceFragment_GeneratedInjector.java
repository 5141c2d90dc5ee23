/*
 * Declares a Hilt entry point in the fragment component whose single method fills the injected
 * fields of a DeviceFragment.
 */
package com.norribex.cemhealth.ui.device;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface DeviceFragment_GeneratedInjector {
  void injectDeviceFragment(DeviceFragment deviceFragment);
}

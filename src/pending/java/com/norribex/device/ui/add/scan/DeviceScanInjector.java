/*
 * Binds DeviceScanFragment member injection to Hilt's fragment-scoped component, so its injected
 * fields can draw on fragment, activity and application bindings.
 */
package com.norribex.device.ui.add.scan;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that fills DeviceScanFragment's members through injectFragment.
 */
@OriginatingElement(
    topLevelClass = DeviceScanFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DeviceScanInjector {
  /**
   * The implementing component assigns each injected field of the passed fragment.
   */
  void injectFragment(DeviceScanFragment deviceScanFragment);
}

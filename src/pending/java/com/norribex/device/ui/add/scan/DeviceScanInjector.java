package com.norribex.device.ui.add.scan;

import dagger.hilt.InstallIn;

import app.route.RouteMarkerFor;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point that fills DeviceScanFragment's members through injectFragment.
 */
@OriginatingElement(
    topLevelClass = DeviceScanFragment.class
)
@InstallIn(RouteMarkerFor.class)
@GeneratedEntryPoint
public interface DeviceScanInjector {
  void injectFragment(DeviceScanFragment deviceScanFragment);
}

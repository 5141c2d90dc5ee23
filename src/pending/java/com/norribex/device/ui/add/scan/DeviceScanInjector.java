package com.norribex.device.ui.add.scan;

import h4.InstallIn;

import app.route.RouteMarkerFor;

import v4.OriginatingElement;

import x4.Marker;

/**
 * Entry point that fills DeviceScanFragment's members through injectFragment.
 */
@OriginatingElement(
    topLevelClass = DeviceScanFragment.class
)
@InstallIn(RouteMarkerFor.class)
@Marker
public interface DeviceScanInjector {
  void injectFragment(DeviceScanFragment deviceScanFragment);
}

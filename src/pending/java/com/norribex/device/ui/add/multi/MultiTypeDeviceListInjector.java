package com.norribex.device.ui.add.multi;

import h4.InstallIn;

import app.route.RouteMarkerFor;

import v4.OriginatingElement;

import x4.Marker;

/**
 * Entry point whose injectFragment fills MultiTypeDeviceListFragment's members. It is called from
 * injectIfNeeded.
 */
@OriginatingElement(
    topLevelClass = MultiTypeDeviceListFragment.class
)
@InstallIn(RouteMarkerFor.class)
@Marker
public interface MultiTypeDeviceListInjector {
  void injectFragment(MultiTypeDeviceListFragment multiTypeDeviceListFragment);
}

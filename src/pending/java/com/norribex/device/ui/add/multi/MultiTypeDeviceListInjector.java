package com.norribex.device.ui.add.multi;

import dagger.hilt.InstallIn;

import app.route.RouteMarkerFor;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point whose injectFragment fills MultiTypeDeviceListFragment's members. It is called from
 * injectIfNeeded.
 */
@OriginatingElement(
    topLevelClass = MultiTypeDeviceListFragment.class
)
@InstallIn(RouteMarkerFor.class)
@GeneratedEntryPoint
public interface MultiTypeDeviceListInjector {
  void injectFragment(MultiTypeDeviceListFragment multiTypeDeviceListFragment);
}

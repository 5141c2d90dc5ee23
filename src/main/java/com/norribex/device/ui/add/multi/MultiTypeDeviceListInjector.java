/*
 * Hilt entry point installed in the fragment component; Hilt_MultiTypeDeviceListFragment casts its
 * component to this to inject the fragment.
 */
package com.norribex.device.ui.add.multi;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.EntryPoint;

@OriginatingElement(
    topLevelClass = MultiTypeDeviceListFragment.class
)
@InstallIn(FragmentComponent.class)
@EntryPoint
public interface MultiTypeDeviceListInjector {
  void injectFragment(MultiTypeDeviceListFragment multiTypeDeviceListFragment);
}

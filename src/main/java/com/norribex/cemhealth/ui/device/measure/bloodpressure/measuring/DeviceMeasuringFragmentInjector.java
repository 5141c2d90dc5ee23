/*
 * Entry point on the fragment component through which Hilt_DeviceMeasuringFragment.injectFragment
 * hands over a DeviceMeasuringFragment for member injection.
 */
package com.norribex.cemhealth.ui.device.measure.bloodpressure.measuring;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.EntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DeviceMeasuringFragment.class)
@EntryPoint
public interface DeviceMeasuringFragmentInjector {
  void injectFragment(DeviceMeasuringFragment fragment);
}

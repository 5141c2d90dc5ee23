package com.norribex.cemhealth.ui.device.measure.bloodpressure.prepare;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import support.Marker;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DeviceMeasurePrepareFragment.class)
@Marker
public interface DeviceMeasurePrepareFragmentInjector {
  /**
   * injectFragment calls this once per fragment to fill its injected fields.
   */
  void injectFragment(DeviceMeasurePrepareFragment fragment);
}

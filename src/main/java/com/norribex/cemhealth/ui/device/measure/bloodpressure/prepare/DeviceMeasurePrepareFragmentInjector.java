package com.norribex.cemhealth.ui.device.measure.bloodpressure.prepare;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.EntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DeviceMeasurePrepareFragment.class)
@EntryPoint
public interface DeviceMeasurePrepareFragmentInjector {
  /**
   * injectFragment calls this once per fragment to fill its injected fields.
   */
  void injectFragment(DeviceMeasurePrepareFragment fragment);
}

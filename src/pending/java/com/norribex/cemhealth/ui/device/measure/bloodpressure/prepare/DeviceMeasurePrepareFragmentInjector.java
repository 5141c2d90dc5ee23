package com.norribex.cemhealth.ui.device.measure.bloodpressure.prepare;

import install.EntryPointAnnotation;

import components.FragmentComponent;

import codegen.GeneratedFor;

import support.Marker;

@EntryPointAnnotation(FragmentComponent.class)
@GeneratedFor(topLevelClass = DeviceMeasurePrepareFragment.class)
@Marker
public interface DeviceMeasurePrepareFragmentInjector {
  /**
   * injectFragment calls this once per fragment to fill its injected fields.
   */
  void injectFragment(DeviceMeasurePrepareFragment fragment);
}

package com.norribex.cemhealth.ui.device.measure.bloodpressure.measuring;

import install.EntryPointAnnotation;

import components.FragmentComponent;

import codegen.GeneratedFor;

import support.Marker;

@EntryPointAnnotation(FragmentComponent.class)
@GeneratedFor(topLevelClass = DeviceMeasuringFragment.class)
@Marker
public interface DeviceMeasuringFragmentInjector {
  /**
   * Called once per fragment by injectFragment to fill its injected fields.
   */
  void injectFragment(DeviceMeasuringFragment fragment);
}

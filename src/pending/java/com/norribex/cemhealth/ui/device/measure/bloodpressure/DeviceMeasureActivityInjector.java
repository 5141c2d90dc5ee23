package com.norribex.cemhealth.ui.device.measure.bloodpressure;

import codegen.GeneratedFor;

import components.ActivityComponent;

import install.EntryPointAnnotation;

import support.Marker;

@EntryPointAnnotation(ActivityComponent.class)
@GeneratedFor(topLevelClass = DeviceMeasureActivity.class)
@Marker
public interface DeviceMeasureActivityInjector {
  /**
   * injectActivity calls this once per activity to fill its injected fields.
   */
  void injectActivity(DeviceMeasureActivity activity);
}

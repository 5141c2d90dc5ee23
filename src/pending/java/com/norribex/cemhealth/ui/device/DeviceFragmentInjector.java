package com.norribex.cemhealth.ui.device;

import h4.EntryPointAnnotation;

import app.route.FragmentComponent;

import v4.GeneratedFor;

import x4.Marker;

// DeviceFragment
@EntryPointAnnotation(FragmentComponent.class)
@GeneratedFor(topLevelClass = DeviceFragment.class)
@Marker
public interface DeviceFragmentInjector {
  /**
   * Called by the fragment component to inject the fields of DeviceFragment.
   */
  void injectFragment(DeviceFragment deviceFragment);
}

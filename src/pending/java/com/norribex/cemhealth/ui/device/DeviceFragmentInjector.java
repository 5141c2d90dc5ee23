/*
 * Declares the entry point through which the imported FragmentComponent injects the fields of a
 * DeviceFragment.
 */
package com.norribex.cemhealth.ui.device;

import dagger.hilt.InstallIn;

import app.route.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

// DeviceFragment
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DeviceFragment.class)
@GeneratedEntryPoint
public interface DeviceFragmentInjector {
  void injectFragment(DeviceFragment deviceFragment);
}

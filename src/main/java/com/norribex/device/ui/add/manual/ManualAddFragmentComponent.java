/*
 * Hilt entry point, installed in the fragment component, whose inject method
 * Hilt_ManualAddFragment.inject calls to fill ManualAddFragment's dependencies.
 */
package com.norribex.device.ui.add.manual;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.EntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ManualAddFragment.class)
@EntryPoint
public interface ManualAddFragmentComponent {
  /**
   * Injects ManualAddFragment
   */
  void inject(ManualAddFragment param0);
}

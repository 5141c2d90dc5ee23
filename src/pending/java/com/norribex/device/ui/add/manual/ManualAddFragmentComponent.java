package com.norribex.device.ui.add.manual;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ManualAddFragment.class)
@GeneratedEntryPoint
public interface ManualAddFragmentComponent {
  /**
   * Injects ManualAddFragment
   */
  void inject(ManualAddFragment param0);
}

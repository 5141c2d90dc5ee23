package com.norribex.device.ui.add.manual;

import h4.try__2;

import app.route.for__2;

import v4.do__2;

@try__2(for__2.class)
@do__2(topLevelClass = ManualAddFragment.class)
@x4.try__2
public interface ManualAddFragmentComponent {
  /**
   * Injects ManualAddFragment
   */
  void inject(ManualAddFragment param0);
}

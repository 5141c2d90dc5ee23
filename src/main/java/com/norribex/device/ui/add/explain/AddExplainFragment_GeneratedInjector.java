package com.norribex.device.ui.add.explain;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * A generated base interface used to help inject dependencies into the Fragment.
 * <p>
 *       @generated
 *       @see AddExplainFragment
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface AddExplainFragment_GeneratedInjector {
  /**
   * Injects dependencies into the Fragment.
   */
  void injectAddExplainFragment(AddExplainFragment addExplainFragment);
}

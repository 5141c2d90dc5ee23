package com.norribex.device.ui.add.explain;

/**
 * A generated base interface used to help inject dependencies into the Fragment.
 * <p>
 *       @generated
 *       @see AddExplainFragment
 */
public interface AddExplainFragment_GeneratedInjector {
  /**
   * Injects dependencies into the Fragment.
   */
  void injectAddExplainFragment(AddExplainFragment addExplainFragment);
}

package com.norribex.cemhealth.ui.ai;

import app.route.for__2;

import v4.do__2;

@h4.try__2(for__2.class)
@do__2(
    topLevelClass = AIChatFragment.class
)
@x4.try__2
public interface AIChatFragmentInjector {
  /**
   * Called through inject(), whose injected flag limits it to once per fragment.
   */
  void injectFragment(AIChatFragment fragment);
}

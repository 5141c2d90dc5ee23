package com.norribex.user.ui.mine;

/**
 * Hilt's fragment component implements this to fill in MineFragment's injected members.
 */
public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}

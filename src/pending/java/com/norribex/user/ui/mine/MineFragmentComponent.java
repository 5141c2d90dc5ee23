package com.norribex.user.ui.mine;

@h4.try__2(j4.for__2.class)
@v4.do__2(topLevelClass = MineFragment.class)
@x4.try__2
public interface MineFragmentComponent {
  /**
   * Fills MineFragment's injected fields after the fragment has been constructed.
   */
  void inject(MineFragment fragment);
}

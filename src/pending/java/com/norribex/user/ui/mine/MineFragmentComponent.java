/*
 * Hilt entry point installed in FragmentComponent whose inject method lets a fragment component
 * fill MineFragment's injected fields.
 */
package com.norribex.user.ui.mine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MineFragment.class)
@GeneratedEntryPoint
public interface MineFragmentComponent {
  void inject(MineFragment fragment);
}

/*
 * Hilt entry point installed in the fragment component, through which that component injects a
 * HomeFragment instance's members.
 */
package com.norribex.cemhealth.ui.home;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}

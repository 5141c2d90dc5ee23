/*
 * Hilt entry point on the fragment component. Casting the generated component to this type gives
 * the method that injects a HomeFragment's members.
 */
package com.norribex.cemhealth.ui.home;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = HomeFragment.class)
@GeneratedEntryPoint
public interface HomeFragmentInjector {
  void inject(HomeFragment fragment);
}

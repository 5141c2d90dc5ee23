/*
 * Entry point in the fragment component whose injectFragment fills the @Inject members of a
 * CareFamilyFragment. The fragment's base class calls it from inject() during attach.
 */
package com.norribex.cemhealth.ui.family;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.EntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = CareFamilyFragment.class)
@EntryPoint
public interface CareFamilyFragmentInjector {
  void injectFragment(CareFamilyFragment fragment);
}

/*
 * Hilt entry point installed in the fragment component; its one method lets the generated
 * component fill the injected members of a FamilyMessageFragment.
 */
package com.norribex.cemhealth.ui.family.message;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.EntryPoint;

/**
 * Reached from Hilt_FamilyMessageFragment.inject() through a cast of generatedComponent().
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FamilyMessageFragment.class)
@EntryPoint
public interface FamilyMessageFragmentInjector {
  void inject(FamilyMessageFragment fragment);
}

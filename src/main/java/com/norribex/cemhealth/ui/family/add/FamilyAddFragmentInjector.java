/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * FamilyAddFragment gets its fields injected.
 */
package com.norribex.cemhealth.ui.family.add;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FamilyAddFragment.class)
@EntryPoint
public interface FamilyAddFragmentInjector {
  void inject(FamilyAddFragment instance);
}

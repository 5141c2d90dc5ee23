/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * FamilyDetailFragment gets its fields injected.
 */
package com.norribex.cemhealth.ui.family.detail;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FamilyDetailFragment.class)
@EntryPoint
public interface FamilyDetailFragmentInjector {
  void inject(FamilyDetailFragment instance);
}

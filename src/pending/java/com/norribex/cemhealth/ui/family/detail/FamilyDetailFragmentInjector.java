package com.norribex.cemhealth.ui.family.detail;

import codegen.OriginatingElement;

import components.FragmentComponent;

import hilt.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_FamilyDetailFragment casts its component to
 * this type to inject the fragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FamilyDetailFragment.class)
@GeneratedEntryPoint
public interface FamilyDetailFragmentInjector {
  void inject(FamilyDetailFragment instance);
}

package com.norribex.cemhealth.ui.family.add;

import codegen.OriginatingElement;

import components.FragmentComponent;

import hilt.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_FamilyAddFragment casts its component to this
 * type.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FamilyAddFragment.class)
@GeneratedEntryPoint
public interface FamilyAddFragmentInjector {
  void inject(FamilyAddFragment instance);
}

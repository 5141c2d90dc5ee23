package com.norribex.cemhealth.ui.family.add;

import codegen.OriginatingElement;

import components.FragmentComponent;

import hilt.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_FamilyAddPhoneFragment casts its component to
 * this type for injection.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FamilyAddPhoneFragment.class)
@GeneratedEntryPoint
public interface FamilyAddPhoneFragmentInjector {
  void inject(FamilyAddPhoneFragment instance);
}

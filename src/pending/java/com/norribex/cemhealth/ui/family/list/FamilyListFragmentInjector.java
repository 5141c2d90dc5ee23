package com.norribex.cemhealth.ui.family.list;

import codegen.OriginatingElement;

import components.FragmentComponent;

import hilt.InstallIn;

import internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; Hilt_FamilyListFragment casts its component to this
 * type to inject the fragment.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FamilyListFragment.class)
@GeneratedEntryPoint
public interface FamilyListFragmentInjector {
  void inject(FamilyListFragment instance);
}

/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * FamilyListFragment gets its fields injected.
 */
package com.norribex.cemhealth.ui.family.list;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.EntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FamilyListFragment.class)
@EntryPoint
public interface FamilyListFragmentInjector {
  void inject(FamilyListFragment instance);
}

/*
 * Declares the entry point through which the fragment component injects an AIChatListFragment;
 * Hilt_AIChatListFragment casts its generated component to this interface.
 */
package com.norribex.cemhealth.ui.chat;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = AIChatListFragment.class)
@GeneratedEntryPoint
public interface AIChatListFragmentInjector {
  void injectFragment(AIChatListFragment aIChatListFragment);
}

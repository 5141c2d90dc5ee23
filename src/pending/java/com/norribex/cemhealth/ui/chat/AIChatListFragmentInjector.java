package com.norribex.cemhealth.ui.chat;

import h4.EntryPointAnnotation;

import app.route.FragmentComponent;

import v4.GeneratedFor;

import x4.Marker;

/**
 * Entry point on the fragment component that injects the fields of AIChatListFragment.
 */
@EntryPointAnnotation(FragmentComponent.class)
@GeneratedFor(topLevelClass = AIChatListFragment.class)
@Marker
public interface AIChatListFragmentInjector {
  void injectFragment(AIChatListFragment aIChatListFragment);
}

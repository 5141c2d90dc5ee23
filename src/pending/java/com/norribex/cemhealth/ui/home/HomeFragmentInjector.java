package com.norribex.cemhealth.ui.home;

import h4.try__2;

import app.route.for__2;

import v4.do__2;

/**
 * Single-method entry point that receives the HomeFragment whose members are set.
 */
@try__2(for__2.class)
@do__2(topLevelClass = HomeFragment.class)
@x4.try__2
public interface HomeFragmentInjector {
  void inject(HomeFragment fragment);
}

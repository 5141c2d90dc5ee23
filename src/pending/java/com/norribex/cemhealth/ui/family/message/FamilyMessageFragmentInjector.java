package com.norribex.cemhealth.ui.family.message;

import h4.try__2;

import app.route.for__2;

import v4.do__2;

/**
 * Reached from Hilt_FamilyMessageFragment.inject() through a cast of super__3().
 */
@try__2(for__2.class)
@do__2(topLevelClass = FamilyMessageFragment.class)
@x4.try__2
public interface FamilyMessageFragmentInjector {
  void inject(FamilyMessageFragment fragment);
}

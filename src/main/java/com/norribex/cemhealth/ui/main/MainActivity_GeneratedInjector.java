/*
 * Declares a Hilt entry point in the activity component that lets MainActivity receive its
 * injected members.
 */
package com.norribex.cemhealth.ui.main;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

/*
 * Entry point in the activity component that injects a FamilyActivity's @Inject members. The
 * activity base class calls it once, when its context becomes available.
 */
package com.norribex.cemhealth.ui.family;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.EntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = FamilyActivity.class)
@EntryPoint
public interface FamilyActivityInjector {
  void injectActivity(FamilyActivity activity);
}

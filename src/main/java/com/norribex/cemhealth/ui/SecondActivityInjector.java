/*
 * Entry point installed in the activity component. Hilt_SecondActivity casts its generated
 * component to this type and calls injectActivity with itself.
 */
package com.norribex.cemhealth.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SecondActivity.class
)
@GeneratedEntryPoint
public interface SecondActivityInjector {
  void injectActivity(SecondActivity activity);
}

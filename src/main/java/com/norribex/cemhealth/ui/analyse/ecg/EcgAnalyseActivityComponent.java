/*
 * Declares the activity-level entry point whose injectActivity fills an EcgAnalyseActivity's
 * fields; Hilt_EcgAnalyseActivity.inject casts its component to this type.
 */
package com.norribex.cemhealth.ui.analyse.ecg;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EcgAnalyseActivity.class)
@GeneratedEntryPoint
public interface EcgAnalyseActivityComponent {
  void injectActivity(EcgAnalyseActivity activity);
}

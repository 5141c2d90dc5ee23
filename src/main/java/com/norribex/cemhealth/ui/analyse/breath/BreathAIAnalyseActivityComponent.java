/*
 * Declares the activity-level entry point whose injectActivity fills a BreathAIAnalyseActivity's
 * fields; Hilt_BreathAIAnalyseActivity.inject casts its component to this type.
 */
package com.norribex.cemhealth.ui.analyse.breath;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = BreathAIAnalyseActivity.class)
@GeneratedEntryPoint
public interface BreathAIAnalyseActivityComponent {
  void injectActivity(BreathAIAnalyseActivity activity);
}

/*
 * Declares an entry point in the activity component whose inject method fills the injected members
 * of a RecordDetailActivity.
 */
package com.norribex.cemhealth.ui.home.record;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RecordDetailActivity.class
)
@GeneratedEntryPoint
public interface RecordDetailActivitySubcomponent {
  void inject(RecordDetailActivity recordDetailActivity);
}

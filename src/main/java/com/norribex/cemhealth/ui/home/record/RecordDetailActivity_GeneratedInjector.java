/*
 * Hilt entry point installed in the activity component, which supplies injectRecordDetailActivity
 * to fill a RecordDetailActivity's injected members.
 */
package com.norribex.cemhealth.ui.home.record;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface RecordDetailActivity_GeneratedInjector {
  void injectRecordDetailActivity(RecordDetailActivity recordDetailActivity);
}

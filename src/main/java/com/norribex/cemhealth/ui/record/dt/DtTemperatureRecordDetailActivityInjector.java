/*
 * Entry point that the Hilt activity component implements: Hilt_DtTemperatureRecordDetailActivity
 * casts its component to this type and calls inject to fill that activity's fields.
 */
package com.norribex.cemhealth.ui.record.dt;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = DtTemperatureRecordDetailActivity.class)
@GeneratedEntryPoint
public interface DtTemperatureRecordDetailActivityInjector {
  void inject(DtTemperatureRecordDetailActivity instance);
}

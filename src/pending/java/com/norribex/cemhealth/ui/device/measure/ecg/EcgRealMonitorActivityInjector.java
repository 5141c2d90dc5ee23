package com.norribex.cemhealth.ui.device.measure.ecg;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_EcgRealMonitorActivity casts generatedComponent to this type and calls it once per instance.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EcgRealMonitorActivity.class)
@GeneratedEntryPoint
public interface EcgRealMonitorActivityInjector {
    void injectActivity(EcgRealMonitorActivity ecgRealMonitorActivity);
}
